/*
 * Holds protocol buffer support for an AutoFit message with nested NormalAutoFit, ShapeAutoFit,
 * DefinedBoundary and BestAutoFit messages, plus the AutoFitType and ShapeAutoFitType enums. The
 * outer class's static block picks each message descriptor out of the file descriptor by position
 * and builds a reflective accessor table for it. Each message class then binds that table through
 * internalGetFieldAccessorTable. A message is filled either by its parsing constructor, which
 * matches wire tags and sets a bitField0_ presence mask, or by its Builder, whose buildPartial
 * copies present values in through static setters. writeTo, getSerializedSize, equals and hashCode
 * all test those same presence bits.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.DimensionProtos;
import com.zoho.common.DimensionProtos.Dimension;
import com.zoho.common.DimensionProtos.DimensionOrBuilder;
import com.zoho.common.ProtoExtensionsProtos;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Outer holder for the descriptors and accessor tables of every message in this file. The static
 * fields below start unassigned and get their values only in the static block, in an order where
 * each lookup uses a descriptor assigned just before it.
 */
public final class AutoFitProtos {
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AutoFit_BestAutoFit_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AutoFit_BestAutoFit_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_descriptor;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AutoFit_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AutoFit_descriptor;
    /**
     * Static field initializers and static blocks run in textual order, so this file descriptor is
     * built, together with its DimensionProtos and ProtoExtensionsProtos dependencies, before the
     * static block further down reads it through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] { "" },
            new Descriptors.FileDescriptor[] { DimensionProtos.getFileDescriptor(), ProtoExtensionsProtos.getFileDescriptor() });
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
    
    /**
     * The cast makes the call resolve to the ExtensionRegistryLite overload. Without it, overload
     * resolution would pick this more specific method again and the call would recurse until the
     * stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }
    
    /**
     * Private so nothing outside creates an instance; the class only carries static descriptors,
     * accessor tables and the nested message types.
     */
    private AutoFitProtos() {
        super();
    }
    
    /**
     * Returns the field assigned in the static block. A call from another class first triggers
     * initialization of this class, so by the time such a caller reads the value the static block
     * has already assigned it.
     */
    public static Descriptors.Descriptor getBestAutoFitDescriptor() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_BestAutoFit_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getBestAutoFitFieldAccessorTable() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_BestAutoFit_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getNormalAutoFitDescriptor() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getNormalAutoFitFieldAccessorTable() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_fieldAccessorTable;
    }
    
    /**
     * DefinedBoundary's descriptor is nested under ShapeAutoFit's, which is why the static block
     * assigns it only after the ShapeAutoFit descriptor exists.
     */
    public static Descriptors.Descriptor getDefinedBoundaryDescriptor() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getDefinedBoundaryFieldAccessorTable() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getShapeAutoFitDescriptor() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_descriptor;
    }
    
    /**
     * The static block reads this before any message descriptor exists, so the descriptor field
     * has to be assigned in its declaration rather than inside the block.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return AutoFitProtos.descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getShapeAutoFitFieldAccessorTable() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_fieldAccessorTable;
    }
    
    public static Descriptors.Descriptor getAutoFitDescriptor() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_descriptor;
    }
    
    public static GeneratedMessageV3.FieldAccessorTable getAutoFitFieldAccessorTable() {
        return AutoFitProtos.internal_static_com_zoho_shapes_AutoFit_fieldAccessorTable;
    }
    
    static {
        // Entry 0 of getDescriptor().t() is taken as the AutoFit descriptor. Every later lookup in
        // this block starts from it, so this assignment has to come first.
        internal_static_com_zoho_shapes_AutoFit_descriptor = AutoFitProtos.getDescriptor().t().get(0);
        // Names handed to the accessor table, which pairs them with the descriptor's fields to
        // build the reflective accessors behind the generic setField, clearField and getField
        // calls of the base classes.
        final String[] values = { "Type", "Normal", "Shape", "Best", "Type", "Normal", "Shape", "Best" };
        // The table is only created here; it is bound to AutoFit and AutoFit.Builder later, on
        // first use, by ensureFieldAccessorsInitialized inside internalGetFieldAccessorTable.
        internal_static_com_zoho_shapes_AutoFit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getAutoFitDescriptor(), values);
        // NormalAutoFit, ShapeAutoFit and BestAutoFit are taken at positions 0, 1 and 2 of q() on
        // the AutoFit descriptor. Each index has to agree with that list's order, otherwise a
        // class would be bound to another message's descriptor.
        internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_descriptor = getAutoFitDescriptor().q().get(0);
        final String[] values2 = { "FontScale", "LineSpaceScale", "FontScale", "LineSpaceScale" };
        internal_static_com_zoho_shapes_AutoFit_NormalAutoFit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getNormalAutoFitDescriptor(), values2);
        internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_descriptor = getAutoFitDescriptor().q().get(1);
        final String[] values3 = { "Type", "DefinedBoundary", "Type", "DefinedBoundary" };
        internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getShapeAutoFitDescriptor(), values3);
        // One level deeper than the other nested messages: the lookup goes through
        // getShapeAutoFitDescriptor(), so the ShapeAutoFit assignment above must already have run.
        internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_descriptor = getShapeAutoFitDescriptor().q().get(0);
        final String[] values4 = { "MaxDim", "FontScale", "LineSpaceScale", "MaxDim", "FontScale", "LineSpaceScale" };
        internal_static_com_zoho_shapes_AutoFit_ShapeAutoFit_DefinedBoundary_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getDefinedBoundaryDescriptor(), values4);
        internal_static_com_zoho_shapes_AutoFit_BestAutoFit_descriptor = getAutoFitDescriptor().q().get(2);
        final String[] values5 = { "FontScale", "LineSpaceScale", "FontScale", "LineSpaceScale" };
        internal_static_com_zoho_shapes_AutoFit_BestAutoFit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getBestAutoFitDescriptor(), values5);
        // ProtoExtensionsProtos.registeredExtension is passed to k on a new registry, and the
        // registry then goes with this file's descriptor to internalUpdateFileDescriptor once
        // every descriptor and table above exists.
        final ExtensionRegistry registry = new ExtensionRegistry();
        registry.k(ProtoExtensionsProtos.registeredExtension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(getDescriptor(), registry);
        // Touches the dependency descriptors so their classes are initialized.
        final Descriptors.FileDescriptor dimensionDescriptor = DimensionProtos.fileDescriptor;
        final Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.fileDescriptor;
    }
    
    /**
     * Top-level message with an AutoFitType number in field 1 and optional NormalAutoFit,
     * ShapeAutoFit and BestAutoFit sub-messages in fields 2, 3 and 4. Nothing in this class ties
     * the type number to which sub-messages are present, so any combination can be set, parsed and
     * written.
     */
    public static final class AutoFit extends GeneratedMessageV3 implements AutoFitOrBuilder
    {
        private static final long serialVersionUID = 0L;
        /**
         * Presence mask: 0x1 type, 0x2 normal, 0x4 shape, 0x8 best. Presence is decided by these
         * bits alone, so a type of 0 with bit 0x1 set is written by writeTo and differs in equals
         * from a message where the type is unset.
         */
        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Raw enum number kept as an int, so a number with no AutoFitType constant is kept as
         * read; getTypeValue returns it unchanged and getType reports it as UNRECOGNIZED.
         */
        private int type_;
        public static final int NORMAL_FIELD_NUMBER = 2;
        /**
         * Null until parsed or set; the getters substitute NormalAutoFit.getDefaultInstance(), so
         * getNormal never returns null.
         */
        private NormalAutoFit normal_;
        public static final int SHAPE_FIELD_NUMBER = 3;
        private ShapeAutoFit shape_;
        public static final int BEST_FIELD_NUMBER = 4;
        private BestAutoFit best_;
        /**
         * Cache for isInitialized, starting at -1 in the constructors; a stored 1 means the answer
         * true has already been computed.
         */
        private byte memoizedIsInitialized;
        /**
         * Shared empty message with no presence bits. newBuilder, toBuilder and Builder.mergeFrom
         * compare against it by identity to skip copying.
         */
        private static final AutoFit DEFAULT_INSTANCE;
        /**
         * Assigned in the static block; every static parseFrom and parseDelimitedFrom variant of
         * this class delegates to it.
         */
        private static final Parser<AutoFit> PARSER;
        
        /**
         * Public route into the private parsing constructor; the parser's parsePartialFrom calls
         * it with a null marker.
         */
        public AutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final AccessMarker marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }
        
        /**
         * Public route into the private builder constructor, called by Builder.buildPartial with a
         * null marker before it fills the fields.
         */
        public AutoFit(final GeneratedMessageV3.Builder builder, final AccessMarker marker) {
            this(builder);
        }
        
        /**
         * DEFAULT_INSTANCE.toBuilder() sees itself as the default and returns a bare Builder, so
         * this gives an empty builder without any merge step.
         */
        public static Builder newBuilder() {
            return AutoFit.DEFAULT_INSTANCE.toBuilder();
        }
        
        /**
         * Starts from an empty Builder and merges the given message, copying only the fields whose
         * presence bits are set plus its unknown fields.
         */
        public static Builder newBuilder(final AutoFit autoFit) {
            return AutoFit.DEFAULT_INSTANCE.toBuilder().mergeFrom(autoFit);
        }
        
        /**
         * The default instance has nothing to copy and gets a bare Builder; any other instance is
         * copied into the new builder through Builder.mergeFrom.
         */
        public Builder toBuilder() {
            return (this == AutoFit.DEFAULT_INSTANCE) ? new Builder((AccessMarker)null) : new Builder((AccessMarker)null).mergeFrom(this);
        }
        
        /**
         * Creates a Builder attached to a parent builder, which is how a builder nested inside
         * another one reports its changes upward.
         */
        @Override
        public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (AccessMarker)null);
        }
        
        public static AutoFit getDefaultInstance() {
            return AutoFit.DEFAULT_INSTANCE;
        }
        
        public static Parser<AutoFit> parser() {
            return AutoFit.PARSER;
        }
        
        @Override
        public Parser<AutoFit> getParserForType() {
            return AutoFit.PARSER;
        }
        
        @Override
        public AutoFit getDefaultInstanceForType() {
            return AutoFit.DEFAULT_INSTANCE;
        }
        
        /**
         * Used when a Builder builds a message: only the base-class state comes from the builder
         * here, and buildPartial fills the fields and presence bits afterwards through the static
         * setters.
         */
        private AutoFit(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        
        /**
         * Used for DEFAULT_INSTANCE, newInstance and the start of parsing; type_ is 0 and no
         * presence bit is set, which is the empty message.
         */
        private AutoFit() {
            this.memoizedIsInitialized = -1;
            this.type_ = 0;
        }
        
        @Override
        public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AutoFit();
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        /**
         * Reads fields until the value from Z() is 0 or an unknown field cannot be consumed. Tags
         * follow the protobuf rule of field number shifted left by 3 and or-ed with the wire type:
         * 8 is field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
         */
        private AutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry fails with NullPointerException before the loop starts, since the
            // registry is passed on to every readMessage and parseUnknownField call below.
            Objects.requireNonNull(extensionRegistry);
            // Unknown fields gather in this builder and are installed in the finally block, so
            // even an aborted parse leaves them on the partial message.
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.Z();
                    if (tag == 0) {
                        done = true;
                    }
                    else if (tag == 8) {
                        // A later occurrence of field 1 overwrites an earlier one, and the number
                        // is stored even when AutoFitType has no constant for it.
                        final int rawValue = input.A();
                        this.bitField0_ |= 0x1;
                        this.type_ = rawValue;
                    }
                    else if (tag == 18) {
                        // When field 2 was already read, the earlier value is turned into a
                        // builder and the new chunk merged into it. For example, a first chunk
                        // carrying fontScale and a second carrying lineSpaceScale leave both set.
                        NormalAutoFit.Builder normalBuilder = null;
                        if ((this.bitField0_ & 0x2) != 0x0) {
                            normalBuilder = this.normal_.toBuilder();
                        }
                        this.normal_ = input.readMessage(NormalAutoFit.parser(), extensionRegistry);
                        if (normalBuilder != null) {
                            normalBuilder.mergeFrom(this.normal_);
                            this.normal_ = normalBuilder.buildPartial();
                        }
                        // The bit is set only after readMessage returns, so if that read throws on
                        // a first occurrence, the partial message still reports hasNormal as
                        // false.
                        this.bitField0_ |= 0x2;
                    }
                    else if (tag == 26) {
                        // Field 3, tag 26 = (3 << 3) | 2, uses the same merge-on-repeat handling
                        // as field 2.
                        ShapeAutoFit.Builder shapeBuilder = null;
                        if ((this.bitField0_ & 0x4) != 0x0) {
                            shapeBuilder = this.shape_.toBuilder();
                        }
                        this.shape_ = input.readMessage(ShapeAutoFit.parser(), extensionRegistry);
                        if (shapeBuilder != null) {
                            shapeBuilder.mergeFrom(this.shape_);
                            this.shape_ = shapeBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x4;
                    }
                    else if (tag == 34) {
                        // Field 4, tag 34 = (4 << 3) | 2, is merged the same way when it repeats.
                        BestAutoFit.Builder bestBuilder = null;
                        if ((this.bitField0_ & 0x8) != 0x0) {
                            bestBuilder = this.best_.toBuilder();
                        }
                        this.best_ = input.readMessage(BestAutoFit.parser(), extensionRegistry);
                        if (bestBuilder != null) {
                            bestBuilder.mergeFrom(this.best_);
                            this.best_ = bestBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x8;
                    }
                    else {
                        // A true result means the unknown field was consumed and reading goes on;
                        // false ends the loop just like tag 0.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so a caller catching it
                // can still reach the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                // Any other I/O failure is wrapped, so callers only handle
                // InvalidProtocolBufferException, which again carries the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and failure alike, so both a finished and an abandoned parse end
                // with the collected unknown fields installed.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return getAutoFitDescriptor();
        }
        
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared table from the outer class to AutoFit and its Builder on first
            // reflective use; later calls get the same bound table.
            return getAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(AutoFit.class, Builder.class);
        }
        
        @Override
        public boolean hasType() {
            // True only when field 1 was parsed or set, whatever its value, including 0.
            return (this.bitField0_ & 0x1) != 0x0;
        }
        
        @Override
        public int getTypeValue() {
            return this.type_;
        }
        
        @Override
        public AutoFitType getType() {
            // Maps the stored number back to a constant. A number with no constant, such as 9,
            // makes valueOf return null, and the getter then reports UNRECOGNIZED while
            // getTypeValue still gives 9.
            final AutoFitType valueOf = AutoFitType.valueOf(this.type_);
            return (valueOf == null) ? AutoFitType.UNRECOGNIZED : valueOf;
        }
        
        @Override
        public boolean hasNormal() {
            return (this.bitField0_ & 0x2) != 0x0;
        }
        
        @Override
        public NormalAutoFit getNormal() {
            // Falls back to the shared default when absent, so getNormal().getFontScale() gives
            // 0.0f instead of throwing NullPointerException on a message without field 2.
            return (this.normal_ == null) ? NormalAutoFit.getDefaultInstance() : this.normal_;
        }
        
        @Override
        public NormalAutoFitOrBuilder getNormalOrBuilder() {
            // Returns the same object as getNormal; a finished message has no separate builder
            // view of its sub-message.
            return (this.normal_ == null) ? NormalAutoFit.getDefaultInstance() : this.normal_;
        }
        
        @Override
        public boolean hasShape() {
            return (this.bitField0_ & 0x4) != 0x0;
        }
        
        @Override
        public ShapeAutoFit getShape() {
            // Same fallback as getNormal: an absent shape reads as
            // ShapeAutoFit.getDefaultInstance(), whose type number is 0.
            return (this.shape_ == null) ? ShapeAutoFit.getDefaultInstance() : this.shape_;
        }
        
        @Override
        public ShapeAutoFitOrBuilder getShapeOrBuilder() {
            return (this.shape_ == null) ? ShapeAutoFit.getDefaultInstance() : this.shape_;
        }
        
        @Override
        public boolean hasBest() {
            return (this.bitField0_ & 0x8) != 0x0;
        }
        
        @Override
        public BestAutoFit getBest() {
            // An absent best reads as the default BestAutoFit, so both of its floats read as 0.0f
            // and both has-methods return false.
            return (this.best_ == null) ? BestAutoFit.getDefaultInstance() : this.best_;
        }
        
        @Override
        public BestAutoFitOrBuilder getBestOrBuilder() {
            return (this.best_ == null) ? BestAutoFit.getDefaultInstance() : this.best_;
        }
        
        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.h(1, this.type_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.L1(2, this.getNormal());
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                output.L1(3, this.getShape());
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                output.L1(4, this.getBest());
            }
            this.unknownFields.writeTo(output);
        }
        
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputStream.k0(1, this.type_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputStream.F0(2, this.getNormal());
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                size += CodedOutputStream.F0(3, this.getShape());
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                size += CodedOutputStream.F0(4, this.getBest());
            }
            // Unknown fields count toward the size just as writeTo emits them, and the sum is
            // cached for later calls.
            memoizedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = memoizedSize;
            return memoizedSize;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AutoFit)) {
                // An argument that is not an AutoFit goes to the base implementation instead of
                // returning false directly.
                return super.equals(o);
            }
            final AutoFit autoFit = (AutoFit)o;
            if (this.hasType() != autoFit.hasType()) {
                return false;
            }
            if (this.hasType() && this.type_ != autoFit.type_) {
                return false;
            }
            if (this.hasNormal() != autoFit.hasNormal()) {
                return false;
            }
            if (this.hasNormal() && !this.getNormal().equals(autoFit.getNormal())) {
                return false;
            }
            if (this.hasShape() != autoFit.hasShape()) {
                return false;
            }
            if (this.hasShape() && !this.getShape().equals(autoFit.getShape())) {
                return false;
            }
            if (this.hasBest() != autoFit.hasBest()) {
                return false;
            }
            if (this.hasBest() && !this.getBest().equals(autoFit.getBest())) {
                return false;
            }
            if (!this.unknownFields.equals(autoFit.unknownFields)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            // Cached in memoizedHashCode with 0 meaning not computed, so a message whose hash
            // works out to exactly 0 recomputes it on every call. Each present field passes its
            // field number with 37 and 53 to HashCombiner.combine and adds its value or hash to
            // the result; absent fields add nothing, matching equals.
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed is 779 plus the descriptor's hash, so the starting value depends on the
            // message type and not only on its fields.
            int n = 779 + getDescriptor().hashCode();
            if (this.hasType()) {
                n = HashCombiner.combine(n, 37, 1, 53) + this.type_;
            }
            if (this.hasNormal()) {
                n = HashCombiner.combine(n, 37, 2, 53) + this.getNormal().hashCode();
            }
            if (this.hasShape()) {
                n = HashCombiner.combine(n, 37, 3, 53) + this.getShape().hashCode();
            }
            if (this.hasBest()) {
                n = HashCombiner.combine(n, 37, 4, 53) + this.getBest().hashCode();
            }
            // The last step multiplies by 29, adds the unknown fields' hash and stores the result
            // in the cache in the same assignment.
            return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
        }
        
        /**
         * Buffer, ByteString and array forms treat the whole input as one message and throw
         * InvalidProtocolBufferException on malformed data.
         */
        public static AutoFit parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(byteBuffer);
        }
        
        public static AutoFit parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(byteBuffer, extensionRegistry);
        }
        
        public static AutoFit parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(byteString);
        }
        
        public static AutoFit parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(byteString, extensionRegistry);
        }
        
        public static AutoFit parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(array);
        }
        
        public static AutoFit parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return AutoFit.PARSER.parseFrom(array, extensionRegistry);
        }
        
        /**
         * Stream forms go through parseWithIOException, so a failure of the stream itself surfaces
         * as IOException rather than being wrapped.
         */
        public static AutoFit parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(AutoFit.PARSER, inputStream);
        }
        
        public static AutoFit parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(AutoFit.PARSER, inputStream, extensionRegistry);
        }
        
        /**
         * Delimited forms read a varint length first and then exactly that many bytes, so several
         * messages can be read one after another from one stream.
         */
        public static AutoFit parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(AutoFit.PARSER, inputStream);
        }
        
        public static AutoFit parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(AutoFit.PARSER, inputStream, extensionRegistry);
        }
        
        public static AutoFit parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(AutoFit.PARSER, input);
        }
        
        public static AutoFit parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(AutoFit.PARSER, input, extensionRegistry);
        }
        
        /**
         * The static setters give Builder.buildPartial write access to the private fields of the
         * message it has just created. They store the value only; presence comes from
         * setBitField0, which buildPartial calls after all values are in place.
         */
        public static void setBest2(final AutoFit autoFit, final BestAutoFit best_) {
            autoFit.best_ = best_;
        }
        
        public static void setBitField0(final AutoFit autoFit, final int bitField0_) {
            autoFit.bitField0_ = bitField0_;
        }
        
        public static void setNormal2(final AutoFit autoFit, final NormalAutoFit normal_) {
            autoFit.normal_ = normal_;
        }
        
        public static void setShape2(final AutoFit autoFit, final ShapeAutoFit shape_) {
            autoFit.shape_ = shape_;
        }
        
        public static void setType5(final AutoFit autoFit, final int type_) {
            autoFit.type_ = type_;
        }
        
        static {
            // Built with the no-argument constructor, so it holds type 0, null sub-messages and no
            // presence bits.
            DEFAULT_INSTANCE = new AutoFit();
            // Anonymous subclass of b_2, constructed with 0, whose parsePartialFrom runs the
            // parsing constructor; every static parse helper of this class reaches it.
            PARSER = new com.google.protobuf.b_2<AutoFit>(0) {
                @Override
                public AutoFit parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AutoFit(input, extensionRegistry, (AccessMarker)null);
                }
            };
        }
        
        /**
         * Sub-message with two optional floats, fontScale as field 1 and lineSpaceScale as field
         * 2. BestAutoFit uses the same field numbers and tags, so bytes written by one parse as
         * the other.
         */
        public static final class NormalAutoFit extends GeneratedMessageV3 implements NormalAutoFitOrBuilder
        {
            private static final long serialVersionUID = 0L;
            /**
             * Bit 0x1 marks fontScale and 0x2 lineSpaceScale. An absent float still reads as 0.0f,
             * so the has-methods are the only way to tell an explicit 0.0f from a missing value.
             */
            private int bitField0_;
            public static final int FONTSCALE_FIELD_NUMBER = 1;
            private float fontScale_;
            public static final int LINESPACESCALE_FIELD_NUMBER = 2;
            private float lineSpaceScale_;
            private byte memoizedIsInitialized;
            private static final NormalAutoFit DEFAULT_INSTANCE;
            private static final Parser<NormalAutoFit> PARSER;
            
            public NormalAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final AccessMarker marker) throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }
            
            public NormalAutoFit(final GeneratedMessageV3.Builder builder, final AccessMarker marker) {
                this(builder);
            }
            
            public static Builder newBuilder() {
                return NormalAutoFit.DEFAULT_INSTANCE.toBuilder();
            }
            
            public static Builder newBuilder(final NormalAutoFit normalAutoFit) {
                return NormalAutoFit.DEFAULT_INSTANCE.toBuilder().mergeFrom(normalAutoFit);
            }
            
            public Builder toBuilder() {
                return (this == NormalAutoFit.DEFAULT_INSTANCE) ? new Builder((AccessMarker)null) : new Builder((AccessMarker)null).mergeFrom(this);
            }
            
            @Override
            public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent, (AccessMarker)null);
            }
            
            public static NormalAutoFit getDefaultInstance() {
                return NormalAutoFit.DEFAULT_INSTANCE;
            }
            
            public static Parser<NormalAutoFit> parser() {
                return NormalAutoFit.PARSER;
            }
            
            @Override
            public Parser<NormalAutoFit> getParserForType() {
                return NormalAutoFit.PARSER;
            }
            
            @Override
            public NormalAutoFit getDefaultInstanceForType() {
                return NormalAutoFit.DEFAULT_INSTANCE;
            }
            
            private NormalAutoFit(final GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }
            
            private NormalAutoFit() {
                this.memoizedIsInitialized = -1;
            }
            
            @Override
            public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new NormalAutoFit();
            }
            
            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }
            
            /**
             * Tag 13 is (1 << 3) | 5 and tag 21 is (2 << 3) | 5; wire type 5 is the fixed 32-bit
             * encoding floats use, and D() supplies each value. A float that appears twice keeps
             * only the later value.
             */
            private NormalAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);
                final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.Z();
                        if (tag == 0) {
                            done = true;
                        }
                        else if (tag == 13) {
                            // The bit is set before D() is called, so if that read fails the
                            // partial message reports hasFontScale as true while the value is
                            // still 0.0f.
                            this.bitField0_ |= 0x1;
                            this.fontScale_ = input.D();
                        }
                        else if (tag == 21) {
                            // Same order for lineSpaceScale: bit 0x2 first, then the value from
                            // D().
                            this.bitField0_ |= 0x2;
                            this.lineSpaceScale_ = input.D();
                        }
                        else {
                            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
                finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getNormalAutoFitDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getNormalAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(NormalAutoFit.class, Builder.class);
            }
            
            @Override
            public boolean hasFontScale() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            @Override
            public float getFontScale() {
                return this.fontScale_;
            }
            
            @Override
            public boolean hasLineSpaceScale() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            @Override
            public float getLineSpaceScale() {
                return this.lineSpaceScale_;
            }
            
            @Override
            public final boolean isInitialized() {
                final byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
            
            @Override
            public void writeTo(final CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 0x1) != 0x0) {
                    // Each float is written only when its bit is set; an explicitly set 0.0f is
                    // still written, because presence and not the value decides.
                    output.writeFloat(1, this.fontScale_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    output.writeFloat(2, this.lineSpaceScale_);
                }
                this.unknownFields.writeTo(output);
            }
            
            @Override
            public int getSerializedSize() {
                int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                int size = 0;
                if ((this.bitField0_ & 0x1) != 0x0) {
                    // A float field with a one-byte tag takes 1 + 4 = 5 bytes, so a message with
                    // both floats and no unknown fields measures 10.
                    size += CodedOutputStream.computeFloatSize(1, this.fontScale_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    size += CodedOutputStream.computeFloatSize(2, this.lineSpaceScale_);
                }
                memoizedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = memoizedSize;
                return memoizedSize;
            }
            
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof NormalAutoFit)) {
                    return super.equals(o);
                }
                final NormalAutoFit normalAutoFit = (NormalAutoFit)o;
                if (this.hasFontScale() != normalAutoFit.hasFontScale()) {
                    return false;
                }
                // Floats compare by bit pattern: two NaNs with the same bits are equal, while 0.0f
                // and -0.0f are not, which keeps equals consistent with hashCode.
                if (this.hasFontScale() && Float.floatToIntBits(this.getFontScale()) != Float.floatToIntBits(normalAutoFit.getFontScale())) {
                    return false;
                }
                if (this.hasLineSpaceScale() != normalAutoFit.hasLineSpaceScale()) {
                    return false;
                }
                if (this.hasLineSpaceScale() && Float.floatToIntBits(this.getLineSpaceScale()) != Float.floatToIntBits(normalAutoFit.getLineSpaceScale())) {
                    return false;
                }
                if (!this.unknownFields.equals(normalAutoFit.unknownFields)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                final int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Present floats feed the hash as the same int bits that equals compares, mixed in
                // after HashCombiner.combine with their field numbers 1 and 2.
                int n = 779 + getDescriptor().hashCode();
                if (this.hasFontScale()) {
                    n = HashCombiner.combine(n, 37, 1, 53) + Float.floatToIntBits(this.getFontScale());
                }
                if (this.hasLineSpaceScale()) {
                    n = HashCombiner.combine(n, 37, 2, 53) + Float.floatToIntBits(this.getLineSpaceScale());
                }
                return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
            }
            
            public static NormalAutoFit parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(byteBuffer);
            }
            
            public static NormalAutoFit parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(byteBuffer, extensionRegistry);
            }
            
            public static NormalAutoFit parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(byteString);
            }
            
            public static NormalAutoFit parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(byteString, extensionRegistry);
            }
            
            public static NormalAutoFit parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(array);
            }
            
            public static NormalAutoFit parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return NormalAutoFit.PARSER.parseFrom(array, extensionRegistry);
            }
            
            public static NormalAutoFit parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(NormalAutoFit.PARSER, inputStream);
            }
            
            public static NormalAutoFit parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(NormalAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static NormalAutoFit parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(NormalAutoFit.PARSER, inputStream);
            }
            
            public static NormalAutoFit parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(NormalAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static NormalAutoFit parseFrom(final CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(NormalAutoFit.PARSER, input);
            }
            
            public static NormalAutoFit parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(NormalAutoFit.PARSER, input, extensionRegistry);
            }
            
            /**
             * Called by NormalAutoFit.Builder.buildPartial to set the presence mask once the
             * values are in place.
             */
            public static void setBitField0(final NormalAutoFit normalAutoFit, final int bitField0_) {
                normalAutoFit.bitField0_ = bitField0_;
            }
            
            public static void setFontScale3(final NormalAutoFit normalAutoFit, final float fontScale_) {
                normalAutoFit.fontScale_ = fontScale_;
            }
            
            public static void setLineSpaceScale3(final NormalAutoFit normalAutoFit, final float lineSpaceScale_) {
                normalAutoFit.lineSpaceScale_ = lineSpaceScale_;
            }
            
            static {
                // The default instance comes from the no-argument constructor: both floats 0.0f
                // and no bits set.
                DEFAULT_INSTANCE = new NormalAutoFit();
                // Parser whose parsePartialFrom runs the parsing constructor; PARSER, the
                // parseFrom helpers and the readMessage call in AutoFit's parsing constructor all
                // end up here.
                PARSER = new com.google.protobuf.b_2<NormalAutoFit>(0) {
                    @Override
                    public NormalAutoFit parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new NormalAutoFit(input, extensionRegistry, (AccessMarker)null);
                    }
                };
            }
            
            /**
             * Mutable counterpart that keeps its own copies of the two floats and of the presence
             * bits; buildPartial transfers only the fields whose bits are set.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NormalAutoFitOrBuilder
            {
                /**
                 * Same layout as the message mask: 0x1 fontScale, 0x2 lineSpaceScale.
                 */
                private int bitField0_;
                private float fontScale_;
                private float lineSpaceScale_;
                
                public Builder(final GeneratedMessageV3.BuilderParent parent, final AccessMarker marker) {
                    this(parent);
                }
                
                public Builder(final AccessMarker marker) {
                    this();
                }
                
                public static final Descriptors.Descriptor getDescriptor() {
                    return getNormalAutoFitDescriptor();
                }
                
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return getNormalAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(NormalAutoFit.class, Builder.class);
                }
                
                private Builder() {
                    this.maybeForceBuilderInitialization();
                }
                
                private Builder(final GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }
                
                /**
                 * With no message-typed field there is no nested builder to create, whatever
                 * alwaysUseFieldBuilders says.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {}
                }
                
                @Override
                public Builder clear() {
                    super.clear();
                    this.fontScale_ = 0.0f;
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.lineSpaceScale_ = 0.0f;
                    this.bitField0_ &= 0xFFFFFFFD;
                    return this;
                }
                
                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return getNormalAutoFitDescriptor();
                }
                
                @Override
                public NormalAutoFit getDefaultInstanceForType() {
                    return NormalAutoFit.getDefaultInstance();
                }
                
                @Override
                public NormalAutoFit build() {
                    final NormalAutoFit buildPartial = this.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }
                
                @Override
                public NormalAutoFit buildPartial() {
                    final NormalAutoFit normalAutoFit = new NormalAutoFit(this, (AccessMarker)null);
                    int bits;
                    if ((this.bitField0_ & 0x1) != 0x0) {
                        NormalAutoFit.setFontScale3(normalAutoFit, this.fontScale_);
                        bits = 1;
                    }
                    else {
                        bits = 0;
                    }
                    if ((this.bitField0_ & 0x2) != 0x0) {
                        NormalAutoFit.setLineSpaceScale3(normalAutoFit, this.lineSpaceScale_);
                        bits |= 0x2;
                    }
                    NormalAutoFit.setBitField0(normalAutoFit, bits);
                    this.onBuilt();
                    return normalAutoFit;
                }
                
                @Override
                public Builder clone() {
                    return (Builder)super.clone();
                }
                
                @Override
                public Builder setField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.setField(field, o);
                }
                
                @Override
                public Builder clearField(final Descriptors.FieldDescriptor field) {
                    return (Builder)super.clearField(field);
                }
                
                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return (Builder)super.clearOneof(oneof);
                }
                
                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int n, final Object o) {
                    return (Builder)super.setRepeatedField(field, n, o);
                }
                
                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.addRepeatedField(field, o);
                }
                
                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }
                
                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
                
                /**
                 * The identity test skips the shared default outright. Otherwise each present
                 * field overwrites the builder's value through its setter, so an incoming present
                 * 0.0f replaces a builder value of 1.5f while an absent field leaves it untouched;
                 * unknown fields are merged rather than replaced.
                 */
                public Builder mergeFrom(final NormalAutoFit normalAutoFit) {
                    if (normalAutoFit == NormalAutoFit.getDefaultInstance()) {
                        return this;
                    }
                    if (normalAutoFit.hasFontScale()) {
                        this.setFontScale(normalAutoFit.getFontScale());
                    }
                    if (normalAutoFit.hasLineSpaceScale()) {
                        this.setLineSpaceScale(normalAutoFit.getLineSpaceScale());
                    }
                    this.mergeUnknownFields(normalAutoFit.unknownFields);
                    this.onChanged();
                    return this;
                }
                
                @Override
                public Builder mergeFrom(final Message message) {
                    if (message instanceof NormalAutoFit) {
                        return this.mergeFrom((NormalAutoFit)message);
                    }
                    super.mergeFrom(message);
                    return this;
                }
                
                @Override
                public final boolean isInitialized() {
                    return true;
                }
                
                @Override
                public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    NormalAutoFit parsePartialFrom = null;
                    try {
                        parsePartialFrom = (NormalAutoFit)NormalAutoFit.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        parsePartialFrom = (NormalAutoFit)e.b();
                        throw e.o();
                    }
                    finally {
                        if (parsePartialFrom != null) {
                            this.mergeFrom(parsePartialFrom);
                        }
                    }
                    return this;
                }
                
                @Override
                public boolean hasFontScale() {
                    return (this.bitField0_ & 0x1) != 0x0;
                }
                
                @Override
                public float getFontScale() {
                    return this.fontScale_;
                }
                
                /**
                 * Sets the bit together with the value and calls onChanged, which lets a parent
                 * builder holding this one learn of the edit.
                 */
                public Builder setFontScale(final float fontScale_) {
                    this.bitField0_ |= 0x1;
                    this.fontScale_ = fontScale_;
                    this.onChanged();
                    return this;
                }
                
                /**
                 * Clears bit 0x1 and zeroes the value, so the next buildPartial leaves fontScale
                 * absent.
                 */
                public Builder clearFontScale() {
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.fontScale_ = 0.0f;
                    this.onChanged();
                    return this;
                }
                
                @Override
                public boolean hasLineSpaceScale() {
                    return (this.bitField0_ & 0x2) != 0x0;
                }
                
                @Override
                public float getLineSpaceScale() {
                    return this.lineSpaceScale_;
                }
                
                /**
                 * Marks bit 0x2; a value of 0.0f set here still counts as present when built and
                 * written.
                 */
                public Builder setLineSpaceScale(final float lineSpaceScale_) {
                    this.bitField0_ |= 0x2;
                    this.lineSpaceScale_ = lineSpaceScale_;
                    this.onChanged();
                    return this;
                }
                
                /**
                 * Clears bit 0x2 and resets the value to 0.0f, so the built message reports
                 * hasLineSpaceScale as false.
                 */
                public Builder clearLineSpaceScale() {
                    this.bitField0_ &= 0xFFFFFFFD;
                    this.lineSpaceScale_ = 0.0f;
                    this.onChanged();
                    return this;
                }
            }
        }
        
        /**
         * Sub-message with a ShapeAutoFitType number as field 1 and an optional DefinedBoundary as
         * field 2, tracked by bits 0x1 and 0x2.
         */
        public static final class ShapeAutoFit extends GeneratedMessageV3 implements ShapeAutoFitOrBuilder
        {
            private static final long serialVersionUID = 0L;
            private int bitField0_;
            public static final int TYPE_FIELD_NUMBER = 1;
            /**
             * Raw number, so values that ShapeAutoFitType has no constant for are kept as read;
             * getType maps them to UNRECOGNIZED.
             */
            private int type_;
            public static final int DEFINEDBOUNDARY_FIELD_NUMBER = 2;
            /**
             * Null until parsed or set; getDefinedBoundary substitutes the default instance when
             * it is null.
             */
            private DefinedBoundary definedBoundary_;
            private byte memoizedIsInitialized;
            private static final ShapeAutoFit DEFAULT_INSTANCE;
            private static final Parser<ShapeAutoFit> PARSER;
            
            public ShapeAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final AccessMarker marker) throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }
            
            public ShapeAutoFit(final GeneratedMessageV3.Builder builder, final AccessMarker marker) {
                this(builder);
            }
            
            public static Builder newBuilder() {
                return ShapeAutoFit.DEFAULT_INSTANCE.toBuilder();
            }
            
            public static Builder newBuilder(final ShapeAutoFit shapeAutoFit) {
                return ShapeAutoFit.DEFAULT_INSTANCE.toBuilder().mergeFrom(shapeAutoFit);
            }
            
            public Builder toBuilder() {
                return (this == ShapeAutoFit.DEFAULT_INSTANCE) ? new Builder((AccessMarker)null) : new Builder((AccessMarker)null).mergeFrom(this);
            }
            
            @Override
            public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent, (AccessMarker)null);
            }
            
            public static ShapeAutoFit getDefaultInstance() {
                return ShapeAutoFit.DEFAULT_INSTANCE;
            }
            
            public static Parser<ShapeAutoFit> parser() {
                return ShapeAutoFit.PARSER;
            }
            
            @Override
            public Parser<ShapeAutoFit> getParserForType() {
                return ShapeAutoFit.PARSER;
            }
            
            @Override
            public ShapeAutoFit getDefaultInstanceForType() {
                return ShapeAutoFit.DEFAULT_INSTANCE;
            }
            
            private ShapeAutoFit(final GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }
            
            private ShapeAutoFit() {
                this.memoizedIsInitialized = -1;
                this.type_ = 0;
            }
            
            @Override
            public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ShapeAutoFit();
            }
            
            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }
            
            /**
             * Tag 8 = (1 << 3) | 0 carries the type as a varint, and tag 18 = (2 << 3) | 2 the
             * length-delimited DefinedBoundary. A second boundary chunk is merged into the first
             * through a DefinedBoundary builder instead of replacing it.
             */
            private ShapeAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);
                final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.Z();
                        if (tag == 0) {
                            done = true;
                        }
                        else if (tag == 8) {
                            // The number from A() is stored whether or not ShapeAutoFitType knows
                            // it, and a later occurrence replaces an earlier one.
                            final int rawValue = input.A();
                            this.bitField0_ |= 0x1;
                            this.type_ = rawValue;
                        }
                        else if (tag == 18) {
                            // Merging through DefinedBoundary's builder means a second chunk adds
                            // its present fields to the first: a Dimension from one chunk and
                            // fontScale from another both survive.
                            DefinedBoundary.Builder boundaryBuilder = null;
                            if ((this.bitField0_ & 0x2) != 0x0) {
                                boundaryBuilder = this.definedBoundary_.toBuilder();
                            }
                            this.definedBoundary_ = input.readMessage(DefinedBoundary.parser(), extensionRegistry);
                            if (boundaryBuilder != null) {
                                boundaryBuilder.mergeFrom(this.definedBoundary_);
                                this.definedBoundary_ = boundaryBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x2;
                        }
                        else {
                            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
                finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getShapeAutoFitDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getShapeAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(ShapeAutoFit.class, Builder.class);
            }
            
            @Override
            public boolean hasType() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            @Override
            public int getTypeValue() {
                return this.type_;
            }
            
            @Override
            public ShapeAutoFitType getType() {
                // For example a stored 1 maps to DEFINED_BOUNDARY, while a stored 5 makes valueOf
                // return null and the getter report UNRECOGNIZED.
                final ShapeAutoFitType valueOf = ShapeAutoFitType.valueOf(this.type_);
                return (valueOf == null) ? ShapeAutoFitType.UNRECOGNIZED : valueOf;
            }
            
            @Override
            public boolean hasDefinedBoundary() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            @Override
            public DefinedBoundary getDefinedBoundary() {
                // An absent boundary reads as DefinedBoundary.getDefaultInstance(), whose maxDim
                // reads as the Dimension default and whose floats read as 0.0f.
                return (this.definedBoundary_ == null) ? DefinedBoundary.getDefaultInstance() : this.definedBoundary_;
            }
            
            @Override
            public DefinedBoundaryOrBuilder getDefinedBoundaryOrBuilder() {
                return (this.definedBoundary_ == null) ? DefinedBoundary.getDefaultInstance() : this.definedBoundary_;
            }
            
            @Override
            public final boolean isInitialized() {
                final byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
            
            @Override
            public void writeTo(final CodedOutputStream output) throws IOException {
                // Field 1 goes through h and field 2 through L1, each only when present, followed
                // by the unknown fields.
                if ((this.bitField0_ & 0x1) != 0x0) {
                    output.h(1, this.type_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    output.L1(2, this.getDefinedBoundary());
                }
                this.unknownFields.writeTo(output);
            }
            
            @Override
            public int getSerializedSize() {
                int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                int size = 0;
                if ((this.bitField0_ & 0x1) != 0x0) {
                    size += CodedOutputStream.k0(1, this.type_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    size += CodedOutputStream.F0(2, this.getDefinedBoundary());
                }
                memoizedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = memoizedSize;
                return memoizedSize;
            }
            
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ShapeAutoFit)) {
                    return super.equals(o);
                }
                // Type numbers compare raw, so two unrecognized numbers such as 5 and 6 make
                // messages unequal even though both read back as UNRECOGNIZED.
                final ShapeAutoFit shapeAutoFit = (ShapeAutoFit)o;
                if (this.hasType() != shapeAutoFit.hasType()) {
                    return false;
                }
                if (this.hasType() && this.type_ != shapeAutoFit.type_) {
                    return false;
                }
                if (this.hasDefinedBoundary() != shapeAutoFit.hasDefinedBoundary()) {
                    return false;
                }
                if (this.hasDefinedBoundary() && !this.getDefinedBoundary().equals(shapeAutoFit.getDefinedBoundary())) {
                    return false;
                }
                if (!this.unknownFields.equals(shapeAutoFit.unknownFields)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                final int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int n = 779 + getDescriptor().hashCode();
                if (this.hasType()) {
                    n = HashCombiner.combine(n, 37, 1, 53) + this.type_;
                }
                if (this.hasDefinedBoundary()) {
                    n = HashCombiner.combine(n, 37, 2, 53) + this.getDefinedBoundary().hashCode();
                }
                return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
            }
            
            public static ShapeAutoFit parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(byteBuffer);
            }
            
            public static ShapeAutoFit parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(byteBuffer, extensionRegistry);
            }
            
            public static ShapeAutoFit parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(byteString);
            }
            
            public static ShapeAutoFit parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(byteString, extensionRegistry);
            }
            
            public static ShapeAutoFit parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(array);
            }
            
            public static ShapeAutoFit parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return ShapeAutoFit.PARSER.parseFrom(array, extensionRegistry);
            }
            
            public static ShapeAutoFit parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(ShapeAutoFit.PARSER, inputStream);
            }
            
            public static ShapeAutoFit parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(ShapeAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static ShapeAutoFit parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(ShapeAutoFit.PARSER, inputStream);
            }
            
            public static ShapeAutoFit parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(ShapeAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static ShapeAutoFit parseFrom(final CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(ShapeAutoFit.PARSER, input);
            }
            
            public static ShapeAutoFit parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(ShapeAutoFit.PARSER, input, extensionRegistry);
            }
            
            /**
             * Used by ShapeAutoFit.Builder.buildPartial after the type and boundary have been
             * copied in, so presence matches what was copied.
             */
            public static void setBitField0(final ShapeAutoFit shapeAutoFit, final int bitField0_) {
                shapeAutoFit.bitField0_ = bitField0_;
            }
            
            public static void setDefinedBoundary2(final ShapeAutoFit shapeAutoFit, final DefinedBoundary definedBoundary_) {
                shapeAutoFit.definedBoundary_ = definedBoundary_;
            }
            
            public static void setType6(final ShapeAutoFit shapeAutoFit, final int type_) {
                shapeAutoFit.type_ = type_;
            }
            
            static {
                // The default instance has type 0, no boundary and no presence bits;
                // DefinedBoundary parsing for field 2 goes through DefinedBoundary.parser(), not
                // this parser.
                DEFAULT_INSTANCE = new ShapeAutoFit();
                PARSER = new com.google.protobuf.b_2<ShapeAutoFit>(0) {
                    @Override
                    public ShapeAutoFit parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new ShapeAutoFit(input, extensionRegistry, (AccessMarker)null);
                    }
                };
            }
            
            /**
             * Innermost message: an optional Dimension maxDim as field 1 and two optional floats,
             * fontScale as field 2 and lineSpaceScale as field 3, with presence bits 0x1, 0x2 and
             * 0x4.
             */
            public static final class DefinedBoundary extends GeneratedMessageV3 implements DefinedBoundaryOrBuilder
            {
                private static final long serialVersionUID = 0L;
                private int bitField0_;
                public static final int MAXDIM_FIELD_NUMBER = 1;
                /**
                 * Null until parsed or set; getMaxDim and getMaxDimOrBuilder substitute
                 * Dimension.getDefaultInstance().
                 */
                private Dimension maxDim_;
                public static final int FONTSCALE_FIELD_NUMBER = 2;
                private float fontScale_;
                public static final int LINESPACESCALE_FIELD_NUMBER = 3;
                private float lineSpaceScale_;
                private byte memoizedIsInitialized;
                private static final DefinedBoundary DEFAULT_INSTANCE;
                private static final Parser<DefinedBoundary> PARSER;
                
                public DefinedBoundary(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final AccessMarker marker) throws InvalidProtocolBufferException {
                    this(input, extensionRegistry);
                }
                
                public DefinedBoundary(final GeneratedMessageV3.Builder builder, final AccessMarker marker) {
                    this(builder);
                }
                
                public static Builder newBuilder() {
                    return DefinedBoundary.DEFAULT_INSTANCE.toBuilder();
                }
                
                public static Builder newBuilder(final DefinedBoundary definedBoundary) {
                    return DefinedBoundary.DEFAULT_INSTANCE.toBuilder().mergeFrom(definedBoundary);
                }
                
                public Builder toBuilder() {
                    return (this == DefinedBoundary.DEFAULT_INSTANCE) ? new Builder((AccessMarker)null) : new Builder((AccessMarker)null).mergeFrom(this);
                }
                
                @Override
                public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                    return new Builder(parent, (AccessMarker)null);
                }
                
                public static DefinedBoundary getDefaultInstance() {
                    return DefinedBoundary.DEFAULT_INSTANCE;
                }
                
                public static Parser<DefinedBoundary> parser() {
                    return DefinedBoundary.PARSER;
                }
                
                @Override
                public Parser<DefinedBoundary> getParserForType() {
                    return DefinedBoundary.PARSER;
                }
                
                @Override
                public DefinedBoundary getDefaultInstanceForType() {
                    return DefinedBoundary.DEFAULT_INSTANCE;
                }
                
                private DefinedBoundary(final GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                    this.memoizedIsInitialized = -1;
                }
                
                private DefinedBoundary() {
                    this.memoizedIsInitialized = -1;
                }
                
                @Override
                public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new DefinedBoundary();
                }
                
                @Override
                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }
                
                /**
                 * Tag 10 = (1 << 3) | 2 is the Dimension, and 21 = (2 << 3) | 5 and 29 = (3 << 3)
                 * | 5 are the floats. A repeated Dimension chunk merges into the earlier one,
                 * while a repeated float keeps the later value.
                 */
                private DefinedBoundary(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    // A null registry fails here with NullPointerException before anything is
                    // read, since it is needed by readMessage for the Dimension.
                    Objects.requireNonNull(extensionRegistry);
                    final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                    try {
                        boolean done = false;
                        while (!done) {
                            final int tag = input.Z();
                            if (tag == 0) {
                                done = true;
                            }
                            else if (tag == 10) {
                                // The merge runs through Dimension's own builder, so which
                                // Dimension fields survive a repeat is decided by
                                // Dimension.Builder.mergeFrom.
                                Dimension.Builder maxDimBuilder = null;
                                if ((this.bitField0_ & 0x1) != 0x0) {
                                    maxDimBuilder = this.maxDim_.toBuilder();
                                }
                                this.maxDim_ = input.readMessage(Dimension.parser(), extensionRegistry);
                                if (maxDimBuilder != null) {
                                    maxDimBuilder.mergeFrom(this.maxDim_);
                                    this.maxDim_ = maxDimBuilder.buildPartial();
                                }
                                this.bitField0_ |= 0x1;
                            }
                            else if (tag == 21) {
                                // Field numbers are shifted by one compared with NormalAutoFit:
                                // here tag 21 means fontScale, while in NormalAutoFit and
                                // BestAutoFit it means lineSpaceScale, so bytes of those messages
                                // do not carry over field for field.
                                this.bitField0_ |= 0x2;
                                this.fontScale_ = input.D();
                            }
                            else if (tag == 29) {
                                // The bit is set before D() runs, so a failed read leaves
                                // lineSpaceScale marked present with the value 0.0f on the partial
                                // message.
                                this.bitField0_ |= 0x4;
                                this.lineSpaceScale_ = input.D();
                            }
                            else {
                                if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                                done = true;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                    finally {
                        this.unknownFields = unknownFieldsBuilder.build();
                        this.makeExtensionsImmutable();
                    }
                }
                
                public static final Descriptors.Descriptor getDescriptor() {
                    return getDefinedBoundaryDescriptor();
                }
                
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return getDefinedBoundaryFieldAccessorTable().ensureFieldAccessorsInitialized(DefinedBoundary.class, Builder.class);
                }
                
                @Override
                public boolean hasMaxDim() {
                    return (this.bitField0_ & 0x1) != 0x0;
                }
                
                @Override
                public Dimension getMaxDim() {
                    return (this.maxDim_ == null) ? Dimension.getDefaultInstance() : this.maxDim_;
                }
                
                @Override
                public DimensionOrBuilder getMaxDimOrBuilder() {
                    return (this.maxDim_ == null) ? Dimension.getDefaultInstance() : this.maxDim_;
                }
                
                @Override
                public boolean hasFontScale() {
                    return (this.bitField0_ & 0x2) != 0x0;
                }
                
                @Override
                public float getFontScale() {
                    return this.fontScale_;
                }
                
                @Override
                public boolean hasLineSpaceScale() {
                    return (this.bitField0_ & 0x4) != 0x0;
                }
                
                @Override
                public float getLineSpaceScale() {
                    return this.lineSpaceScale_;
                }
                
                @Override
                public final boolean isInitialized() {
                    final byte memoizedIsInitialized = this.memoizedIsInitialized;
                    if (memoizedIsInitialized == 1) {
                        return true;
                    }
                    if (memoizedIsInitialized == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                
                @Override
                public void writeTo(final CodedOutputStream output) throws IOException {
                    // Writes maxDim through L1 first, then the two floats by field numbers 2 and
                    // 3, then the unknown fields.
                    if ((this.bitField0_ & 0x1) != 0x0) {
                        output.L1(1, this.getMaxDim());
                    }
                    if ((this.bitField0_ & 0x2) != 0x0) {
                        output.writeFloat(2, this.fontScale_);
                    }
                    if ((this.bitField0_ & 0x4) != 0x0) {
                        output.writeFloat(3, this.lineSpaceScale_);
                    }
                    this.unknownFields.writeTo(output);
                }
                
                @Override
                public int getSerializedSize() {
                    int memoizedSize = this.memoizedSize;
                    if (memoizedSize != -1) {
                        return memoizedSize;
                    }
                    int size = 0;
                    // For example, with maxDim absent and both floats present the size is 5 + 5 =
                    // 10 bytes before unknown fields, since the tags for fields 2 and 3 each still
                    // fit in one byte.
                    if ((this.bitField0_ & 0x1) != 0x0) {
                        size += CodedOutputStream.F0(1, this.getMaxDim());
                    }
                    if ((this.bitField0_ & 0x2) != 0x0) {
                        size += CodedOutputStream.computeFloatSize(2, this.fontScale_);
                    }
                    if ((this.bitField0_ & 0x4) != 0x0) {
                        size += CodedOutputStream.computeFloatSize(3, this.lineSpaceScale_);
                    }
                    memoizedSize = size + this.unknownFields.getSerializedSize();
                    this.memoizedSize = memoizedSize;
                    return memoizedSize;
                }
                
                @Override
                public boolean equals(final Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (!(o instanceof DefinedBoundary)) {
                        return super.equals(o);
                    }
                    // Presence of each of the three fields must match; maxDim then compares
                    // through Dimension.equals and the floats by their int bits.
                    final DefinedBoundary definedBoundary = (DefinedBoundary)o;
                    if (this.hasMaxDim() != definedBoundary.hasMaxDim()) {
                        return false;
                    }
                    if (this.hasMaxDim() && !this.getMaxDim().equals(definedBoundary.getMaxDim())) {
                        return false;
                    }
                    if (this.hasFontScale() != definedBoundary.hasFontScale()) {
                        return false;
                    }
                    if (this.hasFontScale() && Float.floatToIntBits(this.getFontScale()) != Float.floatToIntBits(definedBoundary.getFontScale())) {
                        return false;
                    }
                    if (this.hasLineSpaceScale() != definedBoundary.hasLineSpaceScale()) {
                        return false;
                    }
                    if (this.hasLineSpaceScale() && Float.floatToIntBits(this.getLineSpaceScale()) != Float.floatToIntBits(definedBoundary.getLineSpaceScale())) {
                        return false;
                    }
                    if (!this.unknownFields.equals(definedBoundary.unknownFields)) {
                        return false;
                    }
                    return true;
                }
                
                @Override
                public int hashCode() {
                    final int memoizedHashCode = this.memoizedHashCode;
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    // Field numbers 1, 2 and 3 go into HashCombiner.combine for maxDim, fontScale
                    // and lineSpaceScale in that order, each only when present.
                    int n = 779 + getDescriptor().hashCode();
                    if (this.hasMaxDim()) {
                        n = HashCombiner.combine(n, 37, 1, 53) + this.getMaxDim().hashCode();
                    }
                    if (this.hasFontScale()) {
                        n = HashCombiner.combine(n, 37, 2, 53) + Float.floatToIntBits(this.getFontScale());
                    }
                    if (this.hasLineSpaceScale()) {
                        n = HashCombiner.combine(n, 37, 3, 53) + Float.floatToIntBits(this.getLineSpaceScale());
                    }
                    return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
                }
                
                public static DefinedBoundary parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(byteBuffer);
                }
                
                public static DefinedBoundary parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(byteBuffer, extensionRegistry);
                }
                
                public static DefinedBoundary parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(byteString);
                }
                
                public static DefinedBoundary parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(byteString, extensionRegistry);
                }
                
                public static DefinedBoundary parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(array);
                }
                
                public static DefinedBoundary parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return DefinedBoundary.PARSER.parseFrom(array, extensionRegistry);
                }
                
                public static DefinedBoundary parseFrom(final InputStream inputStream) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(DefinedBoundary.PARSER, inputStream);
                }
                
                public static DefinedBoundary parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(DefinedBoundary.PARSER, inputStream, extensionRegistry);
                }
                
                public static DefinedBoundary parseDelimitedFrom(final InputStream inputStream) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(DefinedBoundary.PARSER, inputStream);
                }
                
                public static DefinedBoundary parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(DefinedBoundary.PARSER, inputStream, extensionRegistry);
                }
                
                public static DefinedBoundary parseFrom(final CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(DefinedBoundary.PARSER, input);
                }
                
                public static DefinedBoundary parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(DefinedBoundary.PARSER, input, extensionRegistry);
                }
                
                /**
                 * Called last by DefinedBoundary.Builder.buildPartial, with a mask assembled from
                 * the fields it actually copied.
                 */
                public static void setBitField0(final DefinedBoundary definedBoundary, final int bitField0_) {
                    definedBoundary.bitField0_ = bitField0_;
                }
                
                public static void setFontScale4(final DefinedBoundary definedBoundary, final float fontScale_) {
                    definedBoundary.fontScale_ = fontScale_;
                }
                
                public static void setLineSpaceScale4(final DefinedBoundary definedBoundary, final float lineSpaceScale_) {
                    definedBoundary.lineSpaceScale_ = lineSpaceScale_;
                }
                
                public static void setMaxDim2(final DefinedBoundary definedBoundary, final Dimension maxDim_) {
                    definedBoundary.maxDim_ = maxDim_;
                }
                
                static {
                    // The default has a null maxDim, both floats 0.0f and no bits; ShapeAutoFit's
                    // getters hand it out in place of an absent boundary.
                    DEFAULT_INSTANCE = new DefinedBoundary();
                    PARSER = new com.google.protobuf.b_2<DefinedBoundary>(0) {
                        @Override
                        public DefinedBoundary parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                            return new DefinedBoundary(input, extensionRegistry, (AccessMarker)null);
                        }
                    };
                }
                
                /**
                 * Holds maxDim either as a plain Dimension in maxDim_ or inside maxDimBuilder_,
                 * with at most one of them holding the value: getMaxDimFieldBuilder nulls maxDim_
                 * when it creates the field builder, and every accessor checks maxDimBuilder_
                 * first.
                 */
                public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DefinedBoundaryOrBuilder
                {
                    /**
                     * 0x1 maxDim, 0x2 fontScale, 0x4 lineSpaceScale, the same layout as the
                     * message's mask, which buildPartial relies on when rebuilding it.
                     */
                    private int bitField0_;
                    private Dimension maxDim_;
                    /**
                     * Created lazily by getMaxDimFieldBuilder and kept from then on; clear and
                     * clearMaxDim reset it through c() instead of dropping it.
                     */
                    private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> maxDimBuilder_;
                    private float fontScale_;
                    private float lineSpaceScale_;
                    
                    public Builder(final GeneratedMessageV3.BuilderParent parent, final AccessMarker marker) {
                        this(parent);
                    }
                    
                    public Builder(final AccessMarker marker) {
                        this();
                    }
                    
                    public static final Descriptors.Descriptor getDescriptor() {
                        return getDefinedBoundaryDescriptor();
                    }
                    
                    @Override
                    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        return getDefinedBoundaryFieldAccessorTable().ensureFieldAccessorsInitialized(DefinedBoundary.class, Builder.class);
                    }
                    
                    private Builder() {
                        this.maybeForceBuilderInitialization();
                    }
                    
                    private Builder(final GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        this.maybeForceBuilderInitialization();
                    }
                    
                    private void maybeForceBuilderInitialization() {
                        // When the library flag alwaysUseFieldBuilders is true, the nested
                        // Dimension builder is created at construction instead of on the first
                        // getMaxDimBuilder call.
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            this.getMaxDimFieldBuilder();
                        }
                    }
                    
                    @Override
                    public Builder clear() {
                        super.clear();
                        if (this.maxDimBuilder_ == null) {
                            this.maxDim_ = null;
                        }
                        else {
                            this.maxDimBuilder_.c();
                        }
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.fontScale_ = 0.0f;
                        this.bitField0_ &= 0xFFFFFFFD;
                        this.lineSpaceScale_ = 0.0f;
                        this.bitField0_ &= 0xFFFFFFFB;
                        return this;
                    }
                    
                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return getDefinedBoundaryDescriptor();
                    }
                    
                    @Override
                    public DefinedBoundary getDefaultInstanceForType() {
                        return DefinedBoundary.getDefaultInstance();
                    }
                    
                    @Override
                    public DefinedBoundary build() {
                        final DefinedBoundary buildPartial = this.buildPartial();
                        if (!buildPartial.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                        }
                        return buildPartial;
                    }
                    
                    @Override
                    public DefinedBoundary buildPartial() {
                        final DefinedBoundary definedBoundary = new DefinedBoundary(this, (AccessMarker)null);
                        int bits;
                        if ((this.bitField0_ & 0x1) != 0x0) {
                            if (this.maxDimBuilder_ == null) {
                                DefinedBoundary.setMaxDim2(definedBoundary, this.maxDim_);
                            }
                            else {
                                DefinedBoundary.setMaxDim2(definedBoundary, (Dimension)this.maxDimBuilder_.b());
                            }
                            bits = 1;
                        }
                        else {
                            bits = 0;
                        }
                        if ((this.bitField0_ & 0x2) != 0x0) {
                            DefinedBoundary.setFontScale4(definedBoundary, this.fontScale_);
                            bits |= 0x2;
                        }
                        if ((this.bitField0_ & 0x4) != 0x0) {
                            DefinedBoundary.setLineSpaceScale4(definedBoundary, this.lineSpaceScale_);
                            bits |= 0x4;
                        }
                        DefinedBoundary.setBitField0(definedBoundary, bits);
                        this.onBuilt();
                        return definedBoundary;
                    }
                    
                    @Override
                    public Builder clone() {
                        return (Builder)super.clone();
                    }
                    
                    @Override
                    public Builder setField(final Descriptors.FieldDescriptor field, final Object o) {
                        return (Builder)super.setField(field, o);
                    }
                    
                    @Override
                    public Builder clearField(final Descriptors.FieldDescriptor field) {
                        return (Builder)super.clearField(field);
                    }
                    
                    @Override
                    public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                        return (Builder)super.clearOneof(oneof);
                    }
                    
                    @Override
                    public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int n, final Object o) {
                        return (Builder)super.setRepeatedField(field, n, o);
                    }
                    
                    @Override
                    public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
                        return (Builder)super.addRepeatedField(field, o);
                    }
                    
                    @Override
                    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }
                    
                    @Override
                    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }
                    
                    /**
                     * maxDim goes through mergeMaxDim, so a non-default Dimension already in the
                     * builder is combined with the incoming one rather than replaced; the floats
                     * are overwritten only when present in the incoming message.
                     */
                    public Builder mergeFrom(final DefinedBoundary definedBoundary) {
                        if (definedBoundary == DefinedBoundary.getDefaultInstance()) {
                            return this;
                        }
                        if (definedBoundary.hasMaxDim()) {
                            this.mergeMaxDim(definedBoundary.getMaxDim());
                        }
                        if (definedBoundary.hasFontScale()) {
                            this.setFontScale(definedBoundary.getFontScale());
                        }
                        if (definedBoundary.hasLineSpaceScale()) {
                            this.setLineSpaceScale(definedBoundary.getLineSpaceScale());
                        }
                        this.mergeUnknownFields(definedBoundary.unknownFields);
                        this.onChanged();
                        return this;
                    }
                    
                    @Override
                    public Builder mergeFrom(final Message message) {
                        if (message instanceof DefinedBoundary) {
                            return this.mergeFrom((DefinedBoundary)message);
                        }
                        super.mergeFrom(message);
                        return this;
                    }
                    
                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }
                    
                    @Override
                    public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                        DefinedBoundary parsePartialFrom = null;
                        try {
                            parsePartialFrom = (DefinedBoundary)DefinedBoundary.PARSER.parsePartialFrom(input, extensionRegistry);
                        }
                        catch (InvalidProtocolBufferException e) {
                            parsePartialFrom = (DefinedBoundary)e.b();
                            throw e.o();
                        }
                        finally {
                            if (parsePartialFrom != null) {
                                this.mergeFrom(parsePartialFrom);
                            }
                        }
                        return this;
                    }
                    
                    @Override
                    public boolean hasMaxDim() {
                        return (this.bitField0_ & 0x1) != 0x0;
                    }
                    
                    @Override
                    public Dimension getMaxDim() {
                        // In field-builder mode the value comes from maxDimBuilder_.f(); otherwise
                        // the plain field, or the Dimension default when it is null.
                        if (this.maxDimBuilder_ == null) {
                            return (this.maxDim_ == null) ? Dimension.getDefaultInstance() : this.maxDim_;
                        }
                        return (Dimension)this.maxDimBuilder_.f();
                    }
                    
                    public Builder setMaxDim(final Dimension maxDim) {
                        // On the plain-field path a null Dimension is rejected with
                        // NullPointerException; once a field builder exists the value is handed to
                        // its j method instead.
                        if (this.maxDimBuilder_ == null) {
                            if (maxDim == null) {
                                throw new NullPointerException();
                            }
                            this.maxDim_ = maxDim;
                            this.onChanged();
                        }
                        else {
                            this.maxDimBuilder_.j(maxDim);
                        }
                        this.bitField0_ |= 0x1;
                        return this;
                    }
                    
                    public Builder setMaxDim(final Dimension.Builder builder) {
                        // Calls build() on the given builder at once and stores the result,
                        // marking maxDim present either way.
                        if (this.maxDimBuilder_ == null) {
                            this.maxDim_ = (Dimension)builder.build();
                            this.onChanged();
                        }
                        else {
                            this.maxDimBuilder_.j((Dimension)builder.build());
                        }
                        this.bitField0_ |= 0x1;
                        return this;
                    }
                    
                    public Builder mergeMaxDim(final Dimension dimension) {
                        // On the plain path the two Dimensions are merged field by field only when
                        // maxDim is already present, non-null and not the shared default; in every
                        // other case, such as an unset field, the incoming Dimension simply
                        // becomes the value. In field-builder mode the value goes to h.
                        if (this.maxDimBuilder_ == null) {
                            if ((this.bitField0_ & 0x1) != 0x0 && this.maxDim_ != null && this.maxDim_ != Dimension.getDefaultInstance()) {
                                this.maxDim_ = Dimension.newBuilder(this.maxDim_).mergeFrom(dimension).buildPartial();
                            }
                            else {
                                this.maxDim_ = dimension;
                            }
                            this.onChanged();
                        }
                        else {
                            this.maxDimBuilder_.h(dimension);
                        }
                        this.bitField0_ |= 0x1;
                        return this;
                    }
                    
                    public Builder clearMaxDim() {
                        // Drops the value in whichever form holds it and clears bit 0x1; an
                        // existing field builder stays, so later accessors still go through it.
                        if (this.maxDimBuilder_ == null) {
                            this.maxDim_ = null;
                            this.onChanged();
                        }
                        else {
                            this.maxDimBuilder_.c();
                        }
                        this.bitField0_ &= 0xFFFFFFFE;
                        return this;
                    }
                    
                    public Dimension.Builder getMaxDimBuilder() {
                        // Marks maxDim present before handing out a nested builder, so
                        // buildPartial includes it even if the caller never edits it. The field
                        // stays in field-builder mode from then on, since nothing here sets
                        // maxDimBuilder_ back to null.
                        this.bitField0_ |= 0x1;
                        this.onChanged();
                        return (Dimension.Builder)this.getMaxDimFieldBuilder().e();
                    }
                    
                    @Override
                    public DimensionOrBuilder getMaxDimOrBuilder() {
                        // In field-builder mode this returns whatever g() of the field builder
                        // gives; otherwise the plain message or the Dimension default.
                        if (this.maxDimBuilder_ != null) {
                            return (DimensionOrBuilder)this.maxDimBuilder_.g();
                        }
                        return (this.maxDim_ == null) ? Dimension.getDefaultInstance() : this.maxDim_;
                    }
                    
                    private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> getMaxDimFieldBuilder() {
                        // Seeds the field builder with getMaxDim(), which is the current value or
                        // the default, passes getParentForChildren so nested edits reach this
                        // builder, then nulls maxDim_ so the field builder alone holds the value.
                        if (this.maxDimBuilder_ == null) {
                            this.maxDimBuilder_ = new SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder>(this.getMaxDim(), this.getParentForChildren(), this.isClean());
                            this.maxDim_ = null;
                        }
                        return this.maxDimBuilder_;
                    }
                    
                    @Override
                    public boolean hasFontScale() {
                        return (this.bitField0_ & 0x2) != 0x0;
                    }
                    
                    @Override
                    public float getFontScale() {
                        return this.fontScale_;
                    }
                    
                    public Builder setFontScale(final float fontScale_) {
                        // Uses bit 0x2, unlike NormalAutoFit.Builder where fontScale is bit 0x1,
                        // because maxDim occupies 0x1 here.
                        this.bitField0_ |= 0x2;
                        this.fontScale_ = fontScale_;
                        this.onChanged();
                        return this;
                    }
                    
                    public Builder clearFontScale() {
                        // Clears bit 0x2 only; maxDim and lineSpaceScale keep their presence.
                        this.bitField0_ &= 0xFFFFFFFD;
                        this.fontScale_ = 0.0f;
                        this.onChanged();
                        return this;
                    }
                    
                    @Override
                    public boolean hasLineSpaceScale() {
                        return (this.bitField0_ & 0x4) != 0x0;
                    }
                    
                    @Override
                    public float getLineSpaceScale() {
                        return this.lineSpaceScale_;
                    }
                    
                    public Builder setLineSpaceScale(final float lineSpaceScale_) {
                        // lineSpaceScale is bit 0x4 in this builder, matching field 3 of the
                        // message.
                        this.bitField0_ |= 0x4;
                        this.lineSpaceScale_ = lineSpaceScale_;
                        this.onChanged();
                        return this;
                    }
                    
                    public Builder clearLineSpaceScale() {
                        this.bitField0_ &= 0xFFFFFFFB;
                        this.lineSpaceScale_ = 0.0f;
                        this.onChanged();
                        return this;
                    }
                }
            }
            
            /**
             * Read-only view implemented by both DefinedBoundary and its Builder, so code that
             * only reads the three fields can accept either.
             */
            public interface DefinedBoundaryOrBuilder extends MessageOrBuilder
            {
                boolean hasMaxDim();
                
                Dimension getMaxDim();
                
                DimensionOrBuilder getMaxDimOrBuilder();
                
                boolean hasFontScale();
                
                float getFontScale();
                
                boolean hasLineSpaceScale();
                
                float getLineSpaceScale();
            }
            
            /**
             * Builder holding the type number and the DefinedBoundary, the latter either as a
             * plain message or inside a field builder, with bits 0x1 and 0x2.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ShapeAutoFitOrBuilder
            {
                private int bitField0_;
                private int type_;
                private DefinedBoundary definedBoundary_;
                /**
                 * Created lazily by getDefinedBoundaryFieldBuilder; once present, every boundary
                 * accessor goes through it and definedBoundary_ stays null.
                 */
                private SingleFieldBuilderV3<DefinedBoundary, DefinedBoundary.Builder, DefinedBoundaryOrBuilder> definedBoundaryBuilder_;
                
                public Builder(final GeneratedMessageV3.BuilderParent parent, final AccessMarker marker) {
                    this(parent);
                }
                
                public Builder(final AccessMarker marker) {
                    this();
                }
                
                public static final Descriptors.Descriptor getDescriptor() {
                    return getShapeAutoFitDescriptor();
                }
                
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return getShapeAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(ShapeAutoFit.class, Builder.class);
                }
                
                private Builder() {
                    // type_ starts at 0, the same value an unset type reads as on the built
                    // message.
                    this.type_ = 0;
                    this.maybeForceBuilderInitialization();
                }
                
                private Builder(final GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.type_ = 0;
                    this.maybeForceBuilderInitialization();
                }
                
                private void maybeForceBuilderInitialization() {
                    // With alwaysUseFieldBuilders set, the DefinedBoundary field builder is
                    // created right away and definedBoundary_ is left null.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        this.getDefinedBoundaryFieldBuilder();
                    }
                }
                
                @Override
                public Builder clear() {
                    super.clear();
                    this.type_ = 0;
                    this.bitField0_ &= 0xFFFFFFFE;
                    if (this.definedBoundaryBuilder_ == null) {
                        this.definedBoundary_ = null;
                    }
                    else {
                        this.definedBoundaryBuilder_.c();
                    }
                    this.bitField0_ &= 0xFFFFFFFD;
                    return this;
                }
                
                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return getShapeAutoFitDescriptor();
                }
                
                @Override
                public ShapeAutoFit getDefaultInstanceForType() {
                    return ShapeAutoFit.getDefaultInstance();
                }
                
                @Override
                public ShapeAutoFit build() {
                    final ShapeAutoFit buildPartial = this.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }
                
                @Override
                public ShapeAutoFit buildPartial() {
                    final ShapeAutoFit shapeAutoFit = new ShapeAutoFit(this, (AccessMarker)null);
                    int bits = 0;
                    final int bitField0_ = this.bitField0_;
                    if ((this.bitField0_ & 0x1) != 0x0) {
                        bits = 1;
                    }
                    ShapeAutoFit.setType6(shapeAutoFit, this.type_);
                    int bitsWithBoundary = bits;
                    if ((bitField0_ & 0x2) != 0x0) {
                        if (this.definedBoundaryBuilder_ == null) {
                            ShapeAutoFit.setDefinedBoundary2(shapeAutoFit, this.definedBoundary_);
                        }
                        else {
                            ShapeAutoFit.setDefinedBoundary2(shapeAutoFit, (DefinedBoundary)this.definedBoundaryBuilder_.b());
                        }
                        bitsWithBoundary = (bits | 0x2);
                    }
                    ShapeAutoFit.setBitField0(shapeAutoFit, bitsWithBoundary);
                    this.onBuilt();
                    return shapeAutoFit;
                }
                
                @Override
                public Builder clone() {
                    return (Builder)super.clone();
                }
                
                @Override
                public Builder setField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.setField(field, o);
                }
                
                @Override
                public Builder clearField(final Descriptors.FieldDescriptor field) {
                    return (Builder)super.clearField(field);
                }
                
                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return (Builder)super.clearOneof(oneof);
                }
                
                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int n, final Object o) {
                    return (Builder)super.setRepeatedField(field, n, o);
                }
                
                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.addRepeatedField(field, o);
                }
                
                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }
                
                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
                
                /**
                 * The type is copied through setType, and a present boundary goes through
                 * mergeDefinedBoundary so it combines with a boundary already in the builder;
                 * unknown fields are merged last.
                 */
                public Builder mergeFrom(final ShapeAutoFit shapeAutoFit) {
                    if (shapeAutoFit == ShapeAutoFit.getDefaultInstance()) {
                        return this;
                    }
                    if (shapeAutoFit.hasType()) {
                        this.setType(shapeAutoFit.getType());
                    }
                    if (shapeAutoFit.hasDefinedBoundary()) {
                        this.mergeDefinedBoundary(shapeAutoFit.getDefinedBoundary());
                    }
                    this.mergeUnknownFields(shapeAutoFit.unknownFields);
                    this.onChanged();
                    return this;
                }
                
                @Override
                public Builder mergeFrom(final Message message) {
                    if (message instanceof ShapeAutoFit) {
                        return this.mergeFrom((ShapeAutoFit)message);
                    }
                    super.mergeFrom(message);
                    return this;
                }
                
                @Override
                public final boolean isInitialized() {
                    return true;
                }
                
                @Override
                public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    ShapeAutoFit parsePartialFrom = null;
                    try {
                        parsePartialFrom = (ShapeAutoFit)ShapeAutoFit.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        parsePartialFrom = (ShapeAutoFit)e.b();
                        throw e.o();
                    }
                    finally {
                        if (parsePartialFrom != null) {
                            this.mergeFrom(parsePartialFrom);
                        }
                    }
                    return this;
                }
                
                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 0x1) != 0x0;
                }
                
                @Override
                public int getTypeValue() {
                    return this.type_;
                }
                
                /**
                 * Accepts any int, including numbers ShapeAutoFitType has no constant for; the
                 * built message's getType then reports UNRECOGNIZED while getTypeValue returns the
                 * number.
                 */
                public Builder setTypeValue(final int type_) {
                    this.bitField0_ |= 0x1;
                    this.type_ = type_;
                    this.onChanged();
                    return this;
                }
                
                @Override
                public ShapeAutoFitType getType() {
                    final ShapeAutoFitType valueOf = ShapeAutoFitType.valueOf(this.type_);
                    return (valueOf == null) ? ShapeAutoFitType.UNRECOGNIZED : valueOf;
                }
                
                /**
                 * Rejects null with NullPointerException and stores getNumber(); passing
                 * UNRECOGNIZED fails inside getNumber with IllegalArgumentException before any
                 * state changes.
                 */
                public Builder setType(final ShapeAutoFitType shapeAutoFitType) {
                    if (shapeAutoFitType == null) {
                        throw new NullPointerException();
                    }
                    this.bitField0_ |= 0x1;
                    this.type_ = shapeAutoFitType.getNumber();
                    this.onChanged();
                    return this;
                }
                
                /**
                 * Clears bit 0x1 and resets the number to 0, so the built message reports hasType
                 * as false.
                 */
                public Builder clearType() {
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.type_ = 0;
                    this.onChanged();
                    return this;
                }
                
                @Override
                public boolean hasDefinedBoundary() {
                    return (this.bitField0_ & 0x2) != 0x0;
                }
                
                @Override
                public DefinedBoundary getDefinedBoundary() {
                    // Reads from the field builder's f() when one exists, otherwise from the plain
                    // field with the default substituted for null.
                    if (this.definedBoundaryBuilder_ == null) {
                        return (this.definedBoundary_ == null) ? DefinedBoundary.getDefaultInstance() : this.definedBoundary_;
                    }
                    return (DefinedBoundary)this.definedBoundaryBuilder_.f();
                }
                
                /**
                 * On the plain path a null boundary throws NullPointerException; in field-builder
                 * mode the value is passed to j instead.
                 */
                public Builder setDefinedBoundary(final DefinedBoundary definedBoundary) {
                    if (this.definedBoundaryBuilder_ == null) {
                        if (definedBoundary == null) {
                            throw new NullPointerException();
                        }
                        this.definedBoundary_ = definedBoundary;
                        this.onChanged();
                    }
                    else {
                        this.definedBoundaryBuilder_.j(definedBoundary);
                    }
                    this.bitField0_ |= 0x2;
                    return this;
                }
                
                public Builder setDefinedBoundary(final DefinedBoundary.Builder builder) {
                    if (this.definedBoundaryBuilder_ == null) {
                        this.definedBoundary_ = builder.build();
                        this.onChanged();
                    }
                    else {
                        this.definedBoundaryBuilder_.j(builder.build());
                    }
                    this.bitField0_ |= 0x2;
                    return this;
                }
                
                public Builder mergeDefinedBoundary(final DefinedBoundary definedBoundary) {
                    // On the plain path the boundaries are merged field by field only when one is
                    // already present, non-null and not the shared default; otherwise the incoming
                    // one replaces it. For example, an existing boundary with fontScale merged
                    // with one carrying only maxDim ends with both.
                    if (this.definedBoundaryBuilder_ == null) {
                        if ((this.bitField0_ & 0x2) != 0x0 && this.definedBoundary_ != null && this.definedBoundary_ != DefinedBoundary.getDefaultInstance()) {
                            this.definedBoundary_ = DefinedBoundary.newBuilder(this.definedBoundary_).mergeFrom(definedBoundary).buildPartial();
                        }
                        else {
                            this.definedBoundary_ = definedBoundary;
                        }
                        this.onChanged();
                    }
                    else {
                        this.definedBoundaryBuilder_.h(definedBoundary);
                    }
                    this.bitField0_ |= 0x2;
                    return this;
                }
                
                /**
                 * Removes the boundary in whichever form holds it and clears bit 0x2; an existing
                 * field builder remains in use afterwards.
                 */
                public Builder clearDefinedBoundary() {
                    if (this.definedBoundaryBuilder_ == null) {
                        this.definedBoundary_ = null;
                        this.onChanged();
                    }
                    else {
                        this.definedBoundaryBuilder_.c();
                    }
                    this.bitField0_ &= 0xFFFFFFFD;
                    return this;
                }
                
                /**
                 * Marks the boundary present before returning a nested builder, so the built
                 * message includes it even when the returned builder is never touched.
                 */
                public DefinedBoundary.Builder getDefinedBoundaryBuilder() {
                    this.bitField0_ |= 0x2;
                    this.onChanged();
                    return (DefinedBoundary.Builder)this.getDefinedBoundaryFieldBuilder().e();
                }
                
                @Override
                public DefinedBoundaryOrBuilder getDefinedBoundaryOrBuilder() {
                    if (this.definedBoundaryBuilder_ != null) {
                        return (DefinedBoundaryOrBuilder)this.definedBoundaryBuilder_.g();
                    }
                    return (this.definedBoundary_ == null) ? DefinedBoundary.getDefaultInstance() : this.definedBoundary_;
                }
                
                /**
                 * Seeds the field builder with the current boundary or the default, attaches it to
                 * this builder through getParentForChildren, and nulls definedBoundary_ so only
                 * the field builder holds the value.
                 */
                private SingleFieldBuilderV3<DefinedBoundary, DefinedBoundary.Builder, DefinedBoundaryOrBuilder> getDefinedBoundaryFieldBuilder() {
                    if (this.definedBoundaryBuilder_ == null) {
                        this.definedBoundaryBuilder_ = new SingleFieldBuilderV3<DefinedBoundary, DefinedBoundary.Builder, DefinedBoundaryOrBuilder>(this.getDefinedBoundary(), this.getParentForChildren(), this.isClean());
                        this.definedBoundary_ = null;
                    }
                    return this.definedBoundaryBuilder_;
                }
            }
            
            /**
             * Enum for ShapeAutoFit's type field: NO_BOUNDARY is 0 and DEFINED_BOUNDARY is 1, with
             * UNRECOGNIZED standing for any stored number that matches neither.
             */
            public enum ShapeAutoFitType implements ProtocolMessageEnum
            {
                NO_BOUNDARY(0), 
                DEFINED_BOUNDARY(1), 
                UNRECOGNIZED(-1);
                
                public static final int NO_BOUNDARY_VALUE = 0;
                public static final int DEFINED_BOUNDARY_VALUE = 1;
                private static final Internal.EnumLiteMap<ShapeAutoFitType> internalValueMap;
                private static final ShapeAutoFitType[] VALUES;
                private final int value;
                
                /**
                 * UNRECOGNIZED has no number of its own, so asking for it throws
                 * IllegalArgumentException instead of returning -1.
                 */
                @Override
                public final int getNumber() {
                    if (this == ShapeAutoFitType.UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return this.value;
                }
                
                @Deprecated
                public static ShapeAutoFitType valueOf(final int n) {
                    return forNumber(n);
                }
                
                /**
                 * Each known number is looked up through its constant's ordinal in VALUES, e.g. 1
                 * gives DEFINED_BOUNDARY.ordinal() 1 and then VALUES[1]. Any other number,
                 * negative ones included, returns null rather than UNRECOGNIZED.
                 */
                public static ShapeAutoFitType forNumber(int n) {
                    switch (n) {
                        case 0: {
                            n = ShapeAutoFitType.NO_BOUNDARY.ordinal();
                            return ShapeAutoFitType.VALUES[n];
                        }
                        case 1: {
                            n = ShapeAutoFitType.DEFINED_BOUNDARY.ordinal();
                            return ShapeAutoFitType.VALUES[n];
                        }
                        default: {
                            return null;
                        }
                    }
                }
                
                public static Internal.EnumLiteMap<ShapeAutoFitType> internalGetValueMap() {
                    return ShapeAutoFitType.internalValueMap;
                }
                
                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this == ShapeAutoFitType.UNRECOGNIZED) {
                        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                    }
                    // Indexes the list from n() by ordinal, so the declaration order of the
                    // constants has to line up with that list's order.
                    return getDescriptor().n().get(this.ordinal());
                }
                
                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }
                
                /**
                 * Reached through ShapeAutoFit.getDescriptor(), so it depends on the outer static
                 * block having assigned that descriptor.
                 */
                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return ShapeAutoFit.getDescriptor().m().get(0);
                }
                
                static {
                    // The value map answers the same way forNumber does, so an unknown number
                    // yields null there as well.
                    internalValueMap = new Internal.EnumLiteMap<ShapeAutoFitType>() {
                        @Override
                        public ShapeAutoFitType findValueByNumber(final int n) {
                            return ShapeAutoFitType.forNumber(n);
                        }
                    };
                    // values() is cloned once and kept, so forNumber and valueOf index a shared
                    // array instead of copying it on every call.
                    VALUES = values();
                }
                
                /**
                 * Rejects a descriptor whose d differs from this enum's. An a of -1 gives
                 * UNRECOGNIZED; any other a indexes VALUES, which has three entries, so 2 also
                 * gives UNRECOGNIZED and 3 or more throws ArrayIndexOutOfBoundsException.
                 */
                public static ShapeAutoFitType valueOf(final Descriptors.EnumValueDescriptor desc) {
                    if (desc.d != getDescriptor()) {
                        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                    }
                    if (desc.a == -1) {
                        return ShapeAutoFitType.UNRECOGNIZED;
                    }
                    return ShapeAutoFitType.VALUES[desc.a];
                }
                
                private ShapeAutoFitType(final int value) {
                    this.value = value;
                }
            }
        }
        
        /**
         * Read-only view implemented by both ShapeAutoFit and its Builder, so readers of the type
         * and boundary can take either.
         */
        public interface ShapeAutoFitOrBuilder extends MessageOrBuilder
        {
            boolean hasType();
            
            int getTypeValue();
            
            ShapeAutoFit.ShapeAutoFitType getType();
            
            boolean hasDefinedBoundary();
            
            ShapeAutoFit.DefinedBoundary getDefinedBoundary();
            
            ShapeAutoFit.DefinedBoundaryOrBuilder getDefinedBoundaryOrBuilder();
        }
        
        /**
         * Sub-message with the same two optional floats and field numbers as NormalAutoFit,
         * fontScale as 1 and lineSpaceScale as 2, kept as a separate type stored in AutoFit's
         * field 4.
         */
        public static final class BestAutoFit extends GeneratedMessageV3 implements BestAutoFitOrBuilder
        {
            private static final long serialVersionUID = 0L;
            /**
             * 0x1 marks fontScale and 0x2 lineSpaceScale; only these bits decide whether a value
             * is written, compared or hashed.
             */
            private int bitField0_;
            public static final int FONTSCALE_FIELD_NUMBER = 1;
            private float fontScale_;
            public static final int LINESPACESCALE_FIELD_NUMBER = 2;
            private float lineSpaceScale_;
            private byte memoizedIsInitialized;
            private static final BestAutoFit DEFAULT_INSTANCE;
            private static final Parser<BestAutoFit> PARSER;
            
            public BestAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final AccessMarker marker) throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }
            
            public BestAutoFit(final GeneratedMessageV3.Builder builder, final AccessMarker marker) {
                this(builder);
            }
            
            public static Builder newBuilder() {
                return BestAutoFit.DEFAULT_INSTANCE.toBuilder();
            }
            
            public static Builder newBuilder(final BestAutoFit bestAutoFit) {
                return BestAutoFit.DEFAULT_INSTANCE.toBuilder().mergeFrom(bestAutoFit);
            }
            
            public Builder toBuilder() {
                return (this == BestAutoFit.DEFAULT_INSTANCE) ? new Builder((AccessMarker)null) : new Builder((AccessMarker)null).mergeFrom(this);
            }
            
            @Override
            public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent, (AccessMarker)null);
            }
            
            public static BestAutoFit getDefaultInstance() {
                return BestAutoFit.DEFAULT_INSTANCE;
            }
            
            public static Parser<BestAutoFit> parser() {
                return BestAutoFit.PARSER;
            }
            
            @Override
            public Parser<BestAutoFit> getParserForType() {
                return BestAutoFit.PARSER;
            }
            
            @Override
            public BestAutoFit getDefaultInstanceForType() {
                return BestAutoFit.DEFAULT_INSTANCE;
            }
            
            private BestAutoFit(final GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }
            
            private BestAutoFit() {
                this.memoizedIsInitialized = -1;
            }
            
            @Override
            public Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new BestAutoFit();
            }
            
            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }
            
            /**
             * Tags 13 and 21 are fields 1 and 2 with wire type 5, the fixed 32-bit float encoding;
             * each value comes from D(), and a repeated field keeps its later value.
             */
            private BestAutoFit(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);
                final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        final int tag = input.Z();
                        if (tag == 0) {
                            done = true;
                        }
                        else if (tag == 13) {
                            // The bit goes up before D() is called, so a failure in that read
                            // leaves a partial message with fontScale marked present at 0.0f.
                            this.bitField0_ |= 0x1;
                            this.fontScale_ = input.D();
                        }
                        else if (tag == 21) {
                            this.bitField0_ |= 0x2;
                            this.lineSpaceScale_ = input.D();
                        }
                        else {
                            if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
                finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }
            }
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getBestAutoFitDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getBestAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(BestAutoFit.class, Builder.class);
            }
            
            @Override
            public boolean hasFontScale() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            @Override
            public float getFontScale() {
                return this.fontScale_;
            }
            
            @Override
            public boolean hasLineSpaceScale() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            @Override
            public float getLineSpaceScale() {
                return this.lineSpaceScale_;
            }
            
            @Override
            public final boolean isInitialized() {
                final byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
            
            @Override
            public void writeTo(final CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 0x1) != 0x0) {
                    // Only present floats are written, each as its field number through
                    // writeFloat, followed by the unknown fields.
                    output.writeFloat(1, this.fontScale_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    output.writeFloat(2, this.lineSpaceScale_);
                }
                this.unknownFields.writeTo(output);
            }
            
            @Override
            public int getSerializedSize() {
                int memoizedSize = this.memoizedSize;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                int size = 0;
                // Each present float adds 5 bytes, a one-byte tag plus four value bytes, so both
                // present and no unknown fields gives 10.
                if ((this.bitField0_ & 0x1) != 0x0) {
                    size += CodedOutputStream.computeFloatSize(1, this.fontScale_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    size += CodedOutputStream.computeFloatSize(2, this.lineSpaceScale_);
                }
                memoizedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = memoizedSize;
                return memoizedSize;
            }
            
            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof BestAutoFit)) {
                    return super.equals(o);
                }
                final BestAutoFit bestAutoFit = (BestAutoFit)o;
                if (this.hasFontScale() != bestAutoFit.hasFontScale()) {
                    return false;
                }
                // Floats compare by their int bits, so NaN equals a NaN with the same bits and
                // 0.0f differs from -0.0f, the same rule hashCode uses.
                if (this.hasFontScale() && Float.floatToIntBits(this.getFontScale()) != Float.floatToIntBits(bestAutoFit.getFontScale())) {
                    return false;
                }
                if (this.hasLineSpaceScale() != bestAutoFit.hasLineSpaceScale()) {
                    return false;
                }
                if (this.hasLineSpaceScale() && Float.floatToIntBits(this.getLineSpaceScale()) != Float.floatToIntBits(bestAutoFit.getLineSpaceScale())) {
                    return false;
                }
                if (!this.unknownFields.equals(bestAutoFit.unknownFields)) {
                    return false;
                }
                return true;
            }
            
            @Override
            public int hashCode() {
                final int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Seeded from the descriptor's hash, then each present float's bits are added
                // after HashCombiner.combine with its field number, 37 and 53; the result is
                // cached unless it is 0.
                int n = 779 + getDescriptor().hashCode();
                if (this.hasFontScale()) {
                    n = HashCombiner.combine(n, 37, 1, 53) + Float.floatToIntBits(this.getFontScale());
                }
                if (this.hasLineSpaceScale()) {
                    n = HashCombiner.combine(n, 37, 2, 53) + Float.floatToIntBits(this.getLineSpaceScale());
                }
                return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
            }
            
            public static BestAutoFit parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(byteBuffer);
            }
            
            public static BestAutoFit parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(byteBuffer, extensionRegistry);
            }
            
            public static BestAutoFit parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(byteString);
            }
            
            public static BestAutoFit parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(byteString, extensionRegistry);
            }
            
            public static BestAutoFit parseFrom(final byte[] array) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(array);
            }
            
            public static BestAutoFit parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return BestAutoFit.PARSER.parseFrom(array, extensionRegistry);
            }
            
            public static BestAutoFit parseFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BestAutoFit.PARSER, inputStream);
            }
            
            public static BestAutoFit parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BestAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static BestAutoFit parseDelimitedFrom(final InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(BestAutoFit.PARSER, inputStream);
            }
            
            public static BestAutoFit parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(BestAutoFit.PARSER, inputStream, extensionRegistry);
            }
            
            public static BestAutoFit parseFrom(final CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BestAutoFit.PARSER, input);
            }
            
            public static BestAutoFit parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(BestAutoFit.PARSER, input, extensionRegistry);
            }
            
            /**
             * Used by BestAutoFit.Builder.buildPartial after copying the values, with a mask
             * holding only the bits of fields it copied.
             */
            public static void setBitField0(final BestAutoFit bestAutoFit, final int bitField0_) {
                bestAutoFit.bitField0_ = bitField0_;
            }
            
            public static void setFontScale2(final BestAutoFit bestAutoFit, final float fontScale_) {
                bestAutoFit.fontScale_ = fontScale_;
            }
            
            public static void setLineSpaceScale2(final BestAutoFit bestAutoFit, final float lineSpaceScale_) {
                bestAutoFit.lineSpaceScale_ = lineSpaceScale_;
            }
            
            static {
                // The default has both floats at 0.0f and no presence bits; AutoFit.getBest
                // returns it when field 4 is absent.
                DEFAULT_INSTANCE = new BestAutoFit();
                PARSER = new com.google.protobuf.b_2<BestAutoFit>(0) {
                    @Override
                    public BestAutoFit parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new BestAutoFit(input, extensionRegistry, (AccessMarker)null);
                    }
                };
            }
            
            /**
             * Mutable counterpart with its own float copies and presence bits; buildPartial copies
             * a value only when its bit is set.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BestAutoFitOrBuilder
            {
                private int bitField0_;
                private float fontScale_;
                private float lineSpaceScale_;
                
                public Builder(final GeneratedMessageV3.BuilderParent parent, final AccessMarker marker) {
                    this(parent);
                }
                
                public Builder(final AccessMarker marker) {
                    this();
                }
                
                public static final Descriptors.Descriptor getDescriptor() {
                    return getBestAutoFitDescriptor();
                }
                
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return getBestAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(BestAutoFit.class, Builder.class);
                }
                
                private Builder() {
                    this.maybeForceBuilderInitialization();
                }
                
                private Builder(final GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }
                
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {}
                }
                
                @Override
                public Builder clear() {
                    super.clear();
                    this.fontScale_ = 0.0f;
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.lineSpaceScale_ = 0.0f;
                    this.bitField0_ &= 0xFFFFFFFD;
                    return this;
                }
                
                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return getBestAutoFitDescriptor();
                }
                
                @Override
                public BestAutoFit getDefaultInstanceForType() {
                    return BestAutoFit.getDefaultInstance();
                }
                
                @Override
                public BestAutoFit build() {
                    final BestAutoFit buildPartial = this.buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }
                
                @Override
                public BestAutoFit buildPartial() {
                    final BestAutoFit bestAutoFit = new BestAutoFit(this, (AccessMarker)null);
                    int bits;
                    if ((this.bitField0_ & 0x1) != 0x0) {
                        BestAutoFit.setFontScale2(bestAutoFit, this.fontScale_);
                        bits = 1;
                    }
                    else {
                        bits = 0;
                    }
                    if ((this.bitField0_ & 0x2) != 0x0) {
                        BestAutoFit.setLineSpaceScale2(bestAutoFit, this.lineSpaceScale_);
                        bits |= 0x2;
                    }
                    BestAutoFit.setBitField0(bestAutoFit, bits);
                    this.onBuilt();
                    return bestAutoFit;
                }
                
                @Override
                public Builder clone() {
                    return (Builder)super.clone();
                }
                
                @Override
                public Builder setField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.setField(field, o);
                }
                
                @Override
                public Builder clearField(final Descriptors.FieldDescriptor field) {
                    return (Builder)super.clearField(field);
                }
                
                @Override
                public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                    return (Builder)super.clearOneof(oneof);
                }
                
                @Override
                public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int n, final Object o) {
                    return (Builder)super.setRepeatedField(field, n, o);
                }
                
                @Override
                public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
                    return (Builder)super.addRepeatedField(field, o);
                }
                
                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }
                
                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
                
                /**
                 * The shared default is skipped by identity; otherwise present floats overwrite
                 * the builder's values and absent ones leave them alone, then unknown fields are
                 * merged.
                 */
                public Builder mergeFrom(final BestAutoFit bestAutoFit) {
                    if (bestAutoFit == BestAutoFit.getDefaultInstance()) {
                        return this;
                    }
                    if (bestAutoFit.hasFontScale()) {
                        this.setFontScale(bestAutoFit.getFontScale());
                    }
                    if (bestAutoFit.hasLineSpaceScale()) {
                        this.setLineSpaceScale(bestAutoFit.getLineSpaceScale());
                    }
                    this.mergeUnknownFields(bestAutoFit.unknownFields);
                    this.onChanged();
                    return this;
                }
                
                @Override
                public Builder mergeFrom(final Message message) {
                    if (message instanceof BestAutoFit) {
                        return this.mergeFrom((BestAutoFit)message);
                    }
                    super.mergeFrom(message);
                    return this;
                }
                
                @Override
                public final boolean isInitialized() {
                    return true;
                }
                
                @Override
                public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                    BestAutoFit parsePartialFrom = null;
                    try {
                        parsePartialFrom = (BestAutoFit)BestAutoFit.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e) {
                        parsePartialFrom = (BestAutoFit)e.b();
                        throw e.o();
                    }
                    finally {
                        if (parsePartialFrom != null) {
                            this.mergeFrom(parsePartialFrom);
                        }
                    }
                    return this;
                }
                
                @Override
                public boolean hasFontScale() {
                    return (this.bitField0_ & 0x1) != 0x0;
                }
                
                @Override
                public float getFontScale() {
                    return this.fontScale_;
                }
                
                /**
                 * Marks bit 0x1 with the value and calls onChanged so a parent builder sees the
                 * edit.
                 */
                public Builder setFontScale(final float fontScale_) {
                    this.bitField0_ |= 0x1;
                    this.fontScale_ = fontScale_;
                    this.onChanged();
                    return this;
                }
                
                /**
                 * Clears bit 0x1 and resets the value to 0.0f, leaving fontScale absent in the
                 * next build.
                 */
                public Builder clearFontScale() {
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.fontScale_ = 0.0f;
                    this.onChanged();
                    return this;
                }
                
                @Override
                public boolean hasLineSpaceScale() {
                    return (this.bitField0_ & 0x2) != 0x0;
                }
                
                @Override
                public float getLineSpaceScale() {
                    return this.lineSpaceScale_;
                }
                
                /**
                 * Marks bit 0x2 and stores the value; 0.0f set here still counts as present.
                 */
                public Builder setLineSpaceScale(final float lineSpaceScale_) {
                    this.bitField0_ |= 0x2;
                    this.lineSpaceScale_ = lineSpaceScale_;
                    this.onChanged();
                    return this;
                }
                
                /**
                 * Clears bit 0x2 and resets the value, so the built message reports
                 * hasLineSpaceScale as false.
                 */
                public Builder clearLineSpaceScale() {
                    this.bitField0_ &= 0xFFFFFFFD;
                    this.lineSpaceScale_ = 0.0f;
                    this.onChanged();
                    return this;
                }
            }
        }
        
        /**
         * Builder for the top-level message. Each of the three sub-messages lives either in a
         * plain field or in a lazily created SingleFieldBuilderV3, never both at once, and bits
         * 0x1 to 0x8 mirror the message's presence mask.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AutoFitOrBuilder
        {
            /**
             * 0x1 type, 0x2 normal, 0x4 shape, 0x8 best; buildPartial maps each bit to the same
             * bit of the message.
             */
            private int bitField0_;
            private int type_;
            private NormalAutoFit normal_;
            /**
             * Once created, normal is read and written only through this field builder and normal_
             * stays null; shapeBuilder_ and bestBuilder_ follow the same rule for their fields.
             */
            private SingleFieldBuilderV3<NormalAutoFit, NormalAutoFit.Builder, NormalAutoFitOrBuilder> normalBuilder_;
            private ShapeAutoFit shape_;
            private SingleFieldBuilderV3<ShapeAutoFit, ShapeAutoFit.Builder, ShapeAutoFitOrBuilder> shapeBuilder_;
            private BestAutoFit best_;
            private SingleFieldBuilderV3<BestAutoFit, BestAutoFit.Builder, BestAutoFitOrBuilder> bestBuilder_;
            
            public Builder(final GeneratedMessageV3.BuilderParent parent, final AccessMarker marker) {
                this(parent);
            }
            
            public Builder(final AccessMarker marker) {
                this();
            }
            
            public static final Descriptors.Descriptor getDescriptor() {
                return getAutoFitDescriptor();
            }
            
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return getAutoFitFieldAccessorTable().ensureFieldAccessorsInitialized(AutoFit.class, Builder.class);
            }
            
            private Builder() {
                // type_ starts at 0, the value an unset type reads as.
                this.type_ = 0;
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = 0;
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders on, all three field builders are created at once, so
                // normal_, shape_ and best_ stay null from the start.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getNormalFieldBuilder();
                    this.getShapeFieldBuilder();
                    this.getBestFieldBuilder();
                }
            }
            
            @Override
            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= 0xFFFFFFFE;
                if (this.normalBuilder_ == null) {
                    this.normal_ = null;
                }
                else {
                    this.normalBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFFD;
                if (this.shapeBuilder_ == null) {
                    this.shape_ = null;
                }
                else {
                    this.shapeBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                if (this.bestBuilder_ == null) {
                    this.best_ = null;
                }
                else {
                    this.bestBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFF7;
                return this;
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return getAutoFitDescriptor();
            }
            
            @Override
            public AutoFit getDefaultInstanceForType() {
                return AutoFit.getDefaultInstance();
            }
            
            @Override
            public AutoFit build() {
                final AutoFit buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }
            
            @Override
            public AutoFit buildPartial() {
                final AutoFit autoFit = new AutoFit(this, (AccessMarker)null);
                int bits = 0;
                // The mask is read once into a local and that copy drives the sub-message tests,
                // while the type test reads the field directly; both see the same value.
                final int bitField0_ = this.bitField0_;
                if ((this.bitField0_ & 0x1) != 0x0) {
                    bits = 1;
                }
                AutoFit.setType5(autoFit, this.type_);
                int bitsWithNormal = bits;
                if ((bitField0_ & 0x2) != 0x0) {
                    if (this.normalBuilder_ == null) {
                        AutoFit.setNormal2(autoFit, this.normal_);
                    }
                    else {
                        AutoFit.setNormal2(autoFit, (NormalAutoFit)this.normalBuilder_.b());
                    }
                    bitsWithNormal = (bits | 0x2);
                }
                int bitsWithShape = bitsWithNormal;
                if ((bitField0_ & 0x4) != 0x0) {
                    if (this.shapeBuilder_ == null) {
                        AutoFit.setShape2(autoFit, this.shape_);
                    }
                    else {
                        AutoFit.setShape2(autoFit, (ShapeAutoFit)this.shapeBuilder_.b());
                    }
                    bitsWithShape = (bitsWithNormal | 0x4);
                }
                int bitsWithBest = bitsWithShape;
                if ((bitField0_ & 0x8) != 0x0) {
                    if (this.bestBuilder_ == null) {
                        AutoFit.setBest2(autoFit, this.best_);
                    }
                    else {
                        AutoFit.setBest2(autoFit, (BestAutoFit)this.bestBuilder_.b());
                    }
                    bitsWithBest = (bitsWithShape | 0x8);
                }
                AutoFit.setBitField0(autoFit, bitsWithBest);
                this.onBuilt();
                return autoFit;
            }
            
            @Override
            public Builder clone() {
                return (Builder)super.clone();
            }
            
            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object o) {
                return (Builder)super.setField(field, o);
            }
            
            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            
            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            
            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int n, final Object o) {
                return (Builder)super.setRepeatedField(field, n, o);
            }
            
            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object o) {
                return (Builder)super.addRepeatedField(field, o);
            }
            
            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * The type is copied through setType and each present sub-message goes through its
             * merge method. For instance, an incoming NormalAutoFit carrying only lineSpaceScale
             * adds that value next to a fontScale already in the builder instead of dropping it.
             */
            public Builder mergeFrom(final AutoFit autoFit) {
                if (autoFit == AutoFit.getDefaultInstance()) {
                    return this;
                }
                if (autoFit.hasType()) {
                    this.setType(autoFit.getType());
                }
                if (autoFit.hasNormal()) {
                    this.mergeNormal(autoFit.getNormal());
                }
                if (autoFit.hasShape()) {
                    this.mergeShape(autoFit.getShape());
                }
                if (autoFit.hasBest()) {
                    this.mergeBest(autoFit.getBest());
                }
                this.mergeUnknownFields(autoFit.unknownFields);
                this.onChanged();
                return this;
            }
            
            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof AutoFit) {
                    return this.mergeFrom((AutoFit)message);
                }
                super.mergeFrom(message);
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                AutoFit parsePartialFrom = null;
                try {
                    parsePartialFrom = (AutoFit)AutoFit.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsePartialFrom = (AutoFit)e.b();
                    throw e.o();
                }
                finally {
                    if (parsePartialFrom != null) {
                        this.mergeFrom(parsePartialFrom);
                    }
                }
                return this;
            }
            
            @Override
            public boolean hasType() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            @Override
            public int getTypeValue() {
                return this.type_;
            }
            
            /**
             * Accepts any int, including numbers AutoFitType has no constant for; the built
             * message then reports UNRECOGNIZED from getType and the raw number from getTypeValue.
             */
            public Builder setTypeValue(final int type_) {
                this.bitField0_ |= 0x1;
                this.type_ = type_;
                this.onChanged();
                return this;
            }
            
            @Override
            public AutoFitType getType() {
                final AutoFitType valueOf = AutoFitType.valueOf(this.type_);
                return (valueOf == null) ? AutoFitType.UNRECOGNIZED : valueOf;
            }
            
            /**
             * Rejects null with NullPointerException; passing UNRECOGNIZED fails in getNumber with
             * IllegalArgumentException before the bit or value changes.
             */
            public Builder setType(final AutoFitType autoFitType) {
                if (autoFitType == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.type_ = autoFitType.getNumber();
                this.onChanged();
                return this;
            }
            
            /**
             * Clears bit 0x1 and resets the number to 0, so hasType is false on the next build.
             */
            public Builder clearType() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.type_ = 0;
                this.onChanged();
                return this;
            }
            
            @Override
            public boolean hasNormal() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            @Override
            public NormalAutoFit getNormal() {
                // Reads from the field builder's f() in field-builder mode; otherwise the plain
                // field, with the default substituted for null.
                if (this.normalBuilder_ == null) {
                    return (this.normal_ == null) ? NormalAutoFit.getDefaultInstance() : this.normal_;
                }
                return (NormalAutoFit)this.normalBuilder_.f();
            }
            
            /**
             * A null argument throws NullPointerException only on the plain path; with a field
             * builder in place the value goes to j instead.
             */
            public Builder setNormal(final NormalAutoFit normal) {
                if (this.normalBuilder_ == null) {
                    if (normal == null) {
                        throw new NullPointerException();
                    }
                    this.normal_ = normal;
                    this.onChanged();
                }
                else {
                    this.normalBuilder_.j(normal);
                }
                this.bitField0_ |= 0x2;
                return this;
            }
            
            /**
             * Calls build() on the given NormalAutoFit builder right away and stores the result,
             * marking normal present in either mode.
             */
            public Builder setNormal(final NormalAutoFit.Builder builder) {
                if (this.normalBuilder_ == null) {
                    this.normal_ = builder.build();
                    this.onChanged();
                }
                else {
                    this.normalBuilder_.j(builder.build());
                }
                this.bitField0_ |= 0x2;
                return this;
            }
            
            /**
             * On the plain path the two messages are merged field by field only when normal is
             * already present, non-null and not the shared default; otherwise the incoming message
             * replaces it. In field-builder mode the value is handed to h.
             */
            public Builder mergeNormal(final NormalAutoFit normalAutoFit) {
                if (this.normalBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) != 0x0 && this.normal_ != null && this.normal_ != NormalAutoFit.getDefaultInstance()) {
                        this.normal_ = NormalAutoFit.newBuilder(this.normal_).mergeFrom(normalAutoFit).buildPartial();
                    }
                    else {
                        this.normal_ = normalAutoFit;
                    }
                    this.onChanged();
                }
                else {
                    this.normalBuilder_.h(normalAutoFit);
                }
                this.bitField0_ |= 0x2;
                return this;
            }
            
            /**
             * Removes normal in whichever form holds it and clears bit 0x2; an existing field
             * builder stays in use.
             */
            public Builder clearNormal() {
                if (this.normalBuilder_ == null) {
                    this.normal_ = null;
                    this.onChanged();
                }
                else {
                    this.normalBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }
            
            /**
             * Marks normal present before returning a nested builder, so even an untouched nested
             * builder makes buildPartial include the sub-message; the field stays in field-builder
             * mode afterwards.
             */
            public NormalAutoFit.Builder getNormalBuilder() {
                this.bitField0_ |= 0x2;
                this.onChanged();
                return (NormalAutoFit.Builder)this.getNormalFieldBuilder().e();
            }
            
            @Override
            public NormalAutoFitOrBuilder getNormalOrBuilder() {
                if (this.normalBuilder_ != null) {
                    return (NormalAutoFitOrBuilder)this.normalBuilder_.g();
                }
                return (this.normal_ == null) ? NormalAutoFit.getDefaultInstance() : this.normal_;
            }
            
            /**
             * Seeds the field builder with getNormal(), the current value or the default, attaches
             * it to this builder through getParentForChildren, then nulls normal_ so the field
             * builder alone holds the value.
             */
            private SingleFieldBuilderV3<NormalAutoFit, NormalAutoFit.Builder, NormalAutoFitOrBuilder> getNormalFieldBuilder() {
                if (this.normalBuilder_ == null) {
                    this.normalBuilder_ = new SingleFieldBuilderV3<NormalAutoFit, NormalAutoFit.Builder, NormalAutoFitOrBuilder>(this.getNormal(), this.getParentForChildren(), this.isClean());
                    this.normal_ = null;
                }
                return this.normalBuilder_;
            }
            
            @Override
            public boolean hasShape() {
                return (this.bitField0_ & 0x4) != 0x0;
            }
            
            @Override
            public ShapeAutoFit getShape() {
                // Same two-mode read as getNormal: shapeBuilder_.f() when a field builder exists,
                // else the plain field or the ShapeAutoFit default.
                if (this.shapeBuilder_ == null) {
                    return (this.shape_ == null) ? ShapeAutoFit.getDefaultInstance() : this.shape_;
                }
                return (ShapeAutoFit)this.shapeBuilder_.f();
            }
            
            /**
             * NullPointerException for a null shape applies only on the plain path; a field
             * builder receives the value through j.
             */
            public Builder setShape(final ShapeAutoFit shape) {
                if (this.shapeBuilder_ == null) {
                    if (shape == null) {
                        throw new NullPointerException();
                    }
                    this.shape_ = shape;
                    this.onChanged();
                }
                else {
                    this.shapeBuilder_.j(shape);
                }
                this.bitField0_ |= 0x4;
                return this;
            }
            
            public Builder setShape(final ShapeAutoFit.Builder builder) {
                if (this.shapeBuilder_ == null) {
                    this.shape_ = builder.build();
                    this.onChanged();
                }
                else {
                    this.shapeBuilder_.j(builder.build());
                }
                this.bitField0_ |= 0x4;
                return this;
            }
            
            /**
             * Merges into an existing shape only when one is present, non-null and not the
             * default, so a nested DefinedBoundary is combined through ShapeAutoFit.Builder's
             * merge rules; in every other case the incoming shape replaces the field.
             */
            public Builder mergeShape(final ShapeAutoFit shapeAutoFit) {
                if (this.shapeBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) != 0x0 && this.shape_ != null && this.shape_ != ShapeAutoFit.getDefaultInstance()) {
                        this.shape_ = ShapeAutoFit.newBuilder(this.shape_).mergeFrom(shapeAutoFit).buildPartial();
                    }
                    else {
                        this.shape_ = shapeAutoFit;
                    }
                    this.onChanged();
                }
                else {
                    this.shapeBuilder_.h(shapeAutoFit);
                }
                this.bitField0_ |= 0x4;
                return this;
            }
            
            /**
             * Clears bit 0x4 and empties shape in whichever form holds it, keeping any field
             * builder for later use.
             */
            public Builder clearShape() {
                if (this.shapeBuilder_ == null) {
                    this.shape_ = null;
                    this.onChanged();
                }
                else {
                    this.shapeBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }
            
            /**
             * Sets bit 0x4 before handing out the nested ShapeAutoFit builder, so the built
             * message includes a shape even if nothing is edited.
             */
            public ShapeAutoFit.Builder getShapeBuilder() {
                this.bitField0_ |= 0x4;
                this.onChanged();
                return (ShapeAutoFit.Builder)this.getShapeFieldBuilder().e();
            }
            
            @Override
            public ShapeAutoFitOrBuilder getShapeOrBuilder() {
                if (this.shapeBuilder_ != null) {
                    return (ShapeAutoFitOrBuilder)this.shapeBuilder_.g();
                }
                return (this.shape_ == null) ? ShapeAutoFit.getDefaultInstance() : this.shape_;
            }
            
            /**
             * Created from getShape(), attached through getParentForChildren, after which shape_
             * is nulled and only the field builder holds the value.
             */
            private SingleFieldBuilderV3<ShapeAutoFit, ShapeAutoFit.Builder, ShapeAutoFitOrBuilder> getShapeFieldBuilder() {
                if (this.shapeBuilder_ == null) {
                    this.shapeBuilder_ = new SingleFieldBuilderV3<ShapeAutoFit, ShapeAutoFit.Builder, ShapeAutoFitOrBuilder>(this.getShape(), this.getParentForChildren(), this.isClean());
                    this.shape_ = null;
                }
                return this.shapeBuilder_;
            }
            
            @Override
            public boolean hasBest() {
                return (this.bitField0_ & 0x8) != 0x0;
            }
            
            @Override
            public BestAutoFit getBest() {
                // Reads best from bestBuilder_.f() when a field builder exists, otherwise from the
                // plain field with the BestAutoFit default for null.
                if (this.bestBuilder_ == null) {
                    return (this.best_ == null) ? BestAutoFit.getDefaultInstance() : this.best_;
                }
                return (BestAutoFit)this.bestBuilder_.f();
            }
            
            public Builder setBest(final BestAutoFit best) {
                if (this.bestBuilder_ == null) {
                    if (best == null) {
                        throw new NullPointerException();
                    }
                    this.best_ = best;
                    this.onChanged();
                }
                else {
                    this.bestBuilder_.j(best);
                }
                this.bitField0_ |= 0x8;
                return this;
            }
            
            public Builder setBest(final BestAutoFit.Builder builder) {
                if (this.bestBuilder_ == null) {
                    this.best_ = builder.build();
                    this.onChanged();
                }
                else {
                    this.bestBuilder_.j(builder.build());
                }
                this.bitField0_ |= 0x8;
                return this;
            }
            
            /**
             * Existing present, non-default best values are merged field by field, so the incoming
             * message's present floats overwrite and its absent ones keep the builder's; otherwise
             * the incoming message replaces the field.
             */
            public Builder mergeBest(final BestAutoFit bestAutoFit) {
                if (this.bestBuilder_ == null) {
                    if ((this.bitField0_ & 0x8) != 0x0 && this.best_ != null && this.best_ != BestAutoFit.getDefaultInstance()) {
                        this.best_ = BestAutoFit.newBuilder(this.best_).mergeFrom(bestAutoFit).buildPartial();
                    }
                    else {
                        this.best_ = bestAutoFit;
                    }
                    this.onChanged();
                }
                else {
                    this.bestBuilder_.h(bestAutoFit);
                }
                this.bitField0_ |= 0x8;
                return this;
            }
            
            /**
             * Clears bit 0x8 and empties best in whichever form holds it; a field builder, once
             * made, stays.
             */
            public Builder clearBest() {
                if (this.bestBuilder_ == null) {
                    this.best_ = null;
                    this.onChanged();
                }
                else {
                    this.bestBuilder_.c();
                }
                this.bitField0_ &= 0xFFFFFFF7;
                return this;
            }
            
            /**
             * Sets bit 0x8 first, so best is part of the next buildPartial even when the returned
             * builder is left untouched.
             */
            public BestAutoFit.Builder getBestBuilder() {
                this.bitField0_ |= 0x8;
                this.onChanged();
                return (BestAutoFit.Builder)this.getBestFieldBuilder().e();
            }
            
            @Override
            public BestAutoFitOrBuilder getBestOrBuilder() {
                if (this.bestBuilder_ != null) {
                    return (BestAutoFitOrBuilder)this.bestBuilder_.g();
                }
                return (this.best_ == null) ? BestAutoFit.getDefaultInstance() : this.best_;
            }
            
            /**
             * Seeds the field builder with getBest(), wires it to this builder through
             * getParentForChildren and nulls best_, leaving the field builder as the only holder.
             */
            private SingleFieldBuilderV3<BestAutoFit, BestAutoFit.Builder, BestAutoFitOrBuilder> getBestFieldBuilder() {
                if (this.bestBuilder_ == null) {
                    this.bestBuilder_ = new SingleFieldBuilderV3<BestAutoFit, BestAutoFit.Builder, BestAutoFitOrBuilder>(this.getBest(), this.getParentForChildren(), this.isClean());
                    this.best_ = null;
                }
                return this.bestBuilder_;
            }
        }
        
        /**
         * Enum for AutoFit's type field: NONE 0, NORMAL 1, SHAPE 2, BEST 3 and RESTRICT 4, plus
         * UNRECOGNIZED for stored numbers outside that set.
         */
        public enum AutoFitType implements ProtocolMessageEnum
        {
            NONE(0), 
            NORMAL(1), 
            SHAPE(2), 
            BEST(3), 
            RESTRICT(4), 
            UNRECOGNIZED(-1);
            
            public static final int NONE_VALUE = 0;
            public static final int NORMAL_VALUE = 1;
            public static final int SHAPE_VALUE = 2;
            public static final int BEST_VALUE = 3;
            public static final int RESTRICT_VALUE = 4;
            private static final Internal.EnumLiteMap<AutoFitType> internalValueMap;
            private static final AutoFitType[] VALUES;
            private final int value;
            
            @Override
            public final int getNumber() {
                // UNRECOGNIZED carries no number, so asking for one throws
                // IllegalArgumentException rather than returning -1.
                if (this == AutoFitType.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }
            
            @Deprecated
            public static AutoFitType valueOf(final int n) {
                return forNumber(n);
            }
            
            /**
             * Known numbers map through their constant's ordinal into VALUES, e.g. 3 gives
             * BEST.ordinal() 3 and VALUES[3]; any other number, such as 7 or -1, returns null,
             * which callers like getType turn into UNRECOGNIZED.
             */
            public static AutoFitType forNumber(int n) {
                switch (n) {
                    case 0: {
                        n = AutoFitType.NONE.ordinal();
                        return AutoFitType.VALUES[n];
                    }
                    case 1: {
                        n = AutoFitType.NORMAL.ordinal();
                        return AutoFitType.VALUES[n];
                    }
                    case 2: {
                        n = AutoFitType.SHAPE.ordinal();
                        return AutoFitType.VALUES[n];
                    }
                    case 3: {
                        n = AutoFitType.BEST.ordinal();
                        return AutoFitType.VALUES[n];
                    }
                    case 4: {
                        n = AutoFitType.RESTRICT.ordinal();
                        return AutoFitType.VALUES[n];
                    }
                    default: {
                        return null;
                    }
                }
            }
            
            public static Internal.EnumLiteMap<AutoFitType> internalGetValueMap() {
                return AutoFitType.internalValueMap;
            }
            
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this == AutoFitType.UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }
                // Indexes the list from n() by ordinal, so the constants' declaration order has to
                // match that list.
                return getDescriptor().n().get(this.ordinal());
            }
            
            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }
            
            /**
             * Entry 0 of m() on AutoFit's descriptor, reached through AutoFit.getDescriptor(), so
             * the outer static block must have assigned that descriptor first.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return AutoFit.getDescriptor().m().get(0);
            }
            
            static {
                // Answers numbers exactly as forNumber does, returning null for unknown ones.
                internalValueMap = new Internal.EnumLiteMap<AutoFitType>() {
                    @Override
                    public AutoFitType findValueByNumber(final int n) {
                        return AutoFitType.forNumber(n);
                    }
                };
                // values() is copied once into VALUES, which therefore has six entries,
                // UNRECOGNIZED last.
                VALUES = values();
            }
            
            /**
             * Rejects a descriptor whose d is not this enum's. An a of -1 gives UNRECOGNIZED;
             * otherwise a indexes the six-entry VALUES, so 5 also gives UNRECOGNIZED and 6 or more
             * throws ArrayIndexOutOfBoundsException.
             */
            public static AutoFitType valueOf(final Descriptors.EnumValueDescriptor desc) {
                if (desc.d != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                if (desc.a == -1) {
                    return AutoFitType.UNRECOGNIZED;
                }
                return AutoFitType.VALUES[desc.a];
            }
            
            private AutoFitType(final int value) {
                this.value = value;
            }
        }
        
        /**
         * Read-only view implemented by BestAutoFit and its Builder, so code reading the two
         * floats and their presence can accept either.
         */
        public interface BestAutoFitOrBuilder extends MessageOrBuilder
        {
            boolean hasFontScale();
            
            float getFontScale();
            
            boolean hasLineSpaceScale();
            
            float getLineSpaceScale();
        }
        
        /**
         * Read-only view implemented by NormalAutoFit and its Builder; it has the same methods as
         * BestAutoFitOrBuilder, but the two interfaces are distinct types.
         */
        public interface NormalAutoFitOrBuilder extends MessageOrBuilder
        {
            boolean hasFontScale();
            
            float getFontScale();
            
            boolean hasLineSpaceScale();
            
            float getLineSpaceScale();
        }
    }
    
    /**
     * Read-only view shared by AutoFit and AutoFit.Builder; the sub-message getters return built
     * messages, while the OrBuilder getters may return a live nested builder's view when the
     * builder is in field-builder mode.
     */
    public interface AutoFitOrBuilder extends MessageOrBuilder
    {
        boolean hasType();
        
        int getTypeValue();
        
        AutoFit.AutoFitType getType();
        
        boolean hasNormal();
        
        AutoFit.NormalAutoFit getNormal();
        
        AutoFit.NormalAutoFitOrBuilder getNormalOrBuilder();
        
        boolean hasShape();
        
        AutoFit.ShapeAutoFit getShape();
        
        AutoFit.ShapeAutoFitOrBuilder getShapeOrBuilder();
        
        boolean hasBest();
        
        AutoFit.BestAutoFit getBest();
        
        AutoFit.BestAutoFitOrBuilder getBestOrBuilder();
    }
}
