/*
 * Describes an animation easing as protocol buffer messages: AnimationEasing holds a base mode
 * (EasingBase) and a curve kind (EasingCurve) as raw enum numbers, plus the optional parameter
 * messages BounceOrElasticCurve (used for both the bounce and elastic fields) and PowerCurve. The
 * outer class builds the file descriptor and the per-message descriptors and field accessor tables
 * once, during class initialization, and the static fields depend on the order in which that
 * happens. Messages expose no setters: values are put together in a Builder and frozen by
 * buildPartial, or read from bytes by a PARSER through a private parsing constructor. A bitField0_
 * mask records which fields are present. The has methods, equals, hashCode, getSerializedSize and
 * writeTo all consult that mask, so a field explicitly set to its default value still counts as
 * present.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Static holder that is never instantiated, since its only constructor is private. It owns the
 * descriptors and accessor tables that the nested message classes reach through the static getters
 * at the end of the class.
 */
public final class AnimationEasingProtos {
    /**
     * Java runs static initializers in textual order, so this field must stay first. The
     * initializer of the AnimationEasing descriptor calls getDescriptor(), which reads this field.
     * If the field were moved below that initializer, the call would return null and the chained
     * call would throw NullPointerException during class loading.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
    /**
     * These four finals have no initializer. They are assigned in the static block below, which
     * runs after the AnimationEasing descriptor and table fields further down, because static
     * blocks and field initializers run in the order they are written.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_fieldAccessorTable;
    /**
     * AnimationEasing's descriptor is entry 0 of the list taken from the file descriptor. The
     * nested message descriptors are taken from this one by index, and so are the enum
     * descriptors, at index 0 for EasingBase and index 1 for EasingCurve.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationEasing_descriptor = getDescriptor().t().get(0);
    /**
     * Reflective accessor table for AnimationEasing. Its names follow field-number order: Base is
     * 1, Curve 2, Bounce 3, Elastic 4 and Power 5. The table is only bound to concrete classes
     * when internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized with the message
     * and Builder classes.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationEasing_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_AnimationEasing_descriptor, new String[]{"Base", "Curve", "Bounce", "Elastic", "Power", "Base", "Curve", "Bounce", "Elastic", "Power"});

    static {
        // The nested descriptors are taken by position: BounceOrElasticCurve at index 0 and
        // PowerCurve at index 1. Swapping the indexes would pair each class with the other's field
        // layout, and the accessor tables built from them would no longer match the classes'
        // methods.
        internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_descriptor = getAnimationEasingDescriptor().q().get(0);
        internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_descriptor, new String[]{"Num", "Factor", "Num", "Factor"});
        internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_descriptor = getAnimationEasingDescriptor().q().get(1);
        internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_descriptor, new String[]{"Value", "Value"});
    }

    /**
     * Immutable easing message. Instances come from three places: DEFAULT_INSTANCE,
     * Builder.buildPartial, or the private stream constructor that PARSER calls. Callers read it
     * through the AnimationEasingOrBuilder methods and change it only by turning it into a Builder
     * with toBuilder.
     */
    public static final class AnimationEasing extends com.google.protobuf.GeneratedMessageV3 implements AnimationEasingOrBuilder {
        /**
         * These field numbers appear inside the wire tags the parser switches on. A tag is the
         * field number times 8 plus the wire type, so field 1 with varint type 0 becomes tag 8,
         * and field 3 with length-delimited type 2 becomes 3*8+2 = 26.
         */
        public static final int BASE_FIELD_NUMBER = 1;
        public static final int BOUNCE_FIELD_NUMBER = 3;
        public static final int CURVE_FIELD_NUMBER = 2;
        public static final int ELASTIC_FIELD_NUMBER = 4;
        public static final int POWER_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0;
        /**
         * Instance with no field present, shared by everyone. newBuilder starts from it. toBuilder
         * and both mergeFrom overloads test identity against it, so that no work is done for it.
         */
        private static final AnimationEasing DEFAULT_INSTANCE = new AnimationEasing();
        /**
         * Every static parse entry point ends up in this parser, which hands the stream straight
         * to the private parsing constructor. The instances returned by parser() and by
         * getParserForType are this same object.
         */
        private static final com.google.protobuf.Parser<AnimationEasing> PARSER = new com.google.protobuf.AbstractParser<AnimationEasing>(0) {
            @Override
            public AnimationEasing parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new AnimationEasing(input, extensionRegistry);
            }
        };
        /**
         * Holds the raw enum number, not the constant. A number with no EasingBase constant
         * therefore survives parsing and writing unchanged, while getBase reports it as
         * UNRECOGNIZED.
         */
        private int base_;
        /**
         * Presence bits: 1 is base, 2 is curve, 4 is bounce, 8 is elastic and 16 is power. For
         * example, a value of 21 (16+4+1) means power, bounce and base are present and curve and
         * elastic are absent.
         */
        private int bitField0_;
        /**
         * Stays null while the bounce field is absent. getBounce and getBounceOrBuilder substitute
         * the shared BounceOrElasticCurve default, so readers get a non-null value and must use
         * hasBounce to tell absent from empty.
         */
        private BounceOrElasticCurve bounce_;
        private int curve_;
        private BounceOrElasticCurve elastic_;
        /**
         * -1 means not yet checked and 1 means checked and valid. Nothing in this class stores 0.
         */
        private byte memoizedIsInitialized = -1;
        private PowerCurve power_;

        /**
         * Used for DEFAULT_INSTANCE, for newInstance, and as the first step of the parsing
         * constructor. It leaves bitField0_ at zero, so every field starts out absent.
         */
        private AnimationEasing() {
            this.memoizedIsInitialized = (byte) -1;
            this.base_ = 0;
            this.curve_ = 0;
        }

        /**
         * Only sets up the inherited builder state. buildPartial copies the field values and the
         * presence bits into the new object after this constructor returns.
         */
        private AnimationEasing(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Builds a message straight from a stream. It reads tags until a zero tag, or until
         * parseUnknownField asks to stop. Each known tag stores its value and sets the matching
         * presence bit, and every other tag is collected as an unknown field.
         */
        private AnimationEasing(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Calling getClass on a null registry throws NullPointerException before any input is
            // consumed.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.Z();
                    // Tags 8 and 16 are fields 1 and 2 encoded as varints. Tags 26, 34 and 42 are
                    // fields 3, 4 and 5 as length-delimited messages, for example 5*8+2 = 42. Zero
                    // is never a valid field key, so it ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // When field 1 occurs more than once in the input, the last value
                            // wins. For example, 1 followed by 3 leaves base_ at 3.
                            int base = input.A();
                            this.bitField0_ |= 1;
                            this.base_ = base;
                            break;
                        }
                        case 16: {
                            int curve = input.A();
                            this.bitField0_ |= 2;
                            this.curve_ = curve;
                            break;
                        }
                        case 26: {
                            BounceOrElasticCurve.Builder subBuilder = null;
                            // If bounce already appeared earlier in the same input, the new
                            // occurrence is merged into the old one instead of replacing it. For
                            // example, {num 2} followed by {factor 0.5} yields {num 2, factor
                            // 0.5}, while a repeated num takes the later value.
                            if ((this.bitField0_ & 4) != 0) {
                                subBuilder = this.bounce_.toBuilder();
                            }
                            this.bounce_ = input.readMessage(BounceOrElasticCurve.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.bounce_);
                                this.bounce_ = subBuilder.buildPartial();
                            }
                            // The bit is set only after the read and the merge, so the test above
                            // sees earlier occurrences only and not the one just read.
                            this.bitField0_ |= 4;
                            break;
                        }
                        case 34: {
                            BounceOrElasticCurve.Builder subBuilder = null;
                            // Same merge-on-repeat handling as bounce, but for field 4 and
                            // presence bit 8.
                            if ((this.bitField0_ & 8) != 0) {
                                subBuilder = this.elastic_.toBuilder();
                            }
                            this.elastic_ = input.readMessage(BounceOrElasticCurve.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.elastic_);
                                this.elastic_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 8;
                            break;
                        }
                        case 42: {
                            PowerCurve.Builder subBuilder = null;
                            // Same merge-on-repeat handling for field 5, the PowerCurve, using
                            // presence bit 16.
                            if ((this.bitField0_ & 16) != 0) {
                                subBuilder = this.power_.toBuilder();
                            }
                            this.power_ = input.readMessage(PowerCurve.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.power_);
                                this.power_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                            break;
                        }
                        default:
                            // Unrecognised tags are kept in unknownFieldsBuilder so that writeTo
                            // can emit them again. A false result, which the library returns for
                            // an end-group tag, stops the loop.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so a caller can still
                // reach the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException, so this
                // constructor throws only that checked type.
                com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e);
                // attach the partially parsed message
                wrapped.a = this;
                throw wrapped;
            } finally {
                // Runs on success and on failure alike, so a partial message attached to an
                // exception also carries the unknown fields gathered so far.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static AnimationEasing getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AnimationEasingProtos.getAnimationEasingDescriptor();
        }

        /**
         * Calling toBuilder on DEFAULT_INSTANCE takes its identity branch and returns an empty
         * Builder, without any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and copies in only the fields that are present in the argument, along with
         * its unknown fields.
         */
        public static Builder newBuilder(AnimationEasing animationEasing) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(animationEasing);
        }

        /**
         * Expects a varint length prefix before the message bytes and reads just that many bytes.
         * This is how several messages can sit back to back on one stream.
         */
        public static AnimationEasing parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AnimationEasing parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream variants go through parseWithIOException and
         * declare IOException. The byte array, ByteString and ByteBuffer variants declare only
         * InvalidProtocolBufferException.
         */
        public static AnimationEasing parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnimationEasing parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AnimationEasing parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(byteBuffer);
        }

        public static AnimationEasing parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static AnimationEasing parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(byteString);
        }

        public static AnimationEasing parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static AnimationEasing parseFrom(InputStream inputStream) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AnimationEasing parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationEasing) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static AnimationEasing parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(bArr);
        }

        public static AnimationEasing parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (AnimationEasing) PARSER.parseFrom(bArr, extensionRegistry);
        }

        public static com.google.protobuf.Parser<AnimationEasing> parser() {
            return PARSER;
        }

        /**
         * Compares presence before value. So a message with base absent and one with base set to 0
         * (NONE) are not equal, even though getBaseValue returns 0 for both.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of any other class go to the inherited comparison rather than returning
            // false directly.
            if (!(obj instanceof AnimationEasing)) {
                return super.equals(obj);
            }
            AnimationEasing animationEasing = (AnimationEasing) obj;
            if (hasBase() != animationEasing.hasBase()) {
                return false;
            }
            if (hasBase() && this.base_ != animationEasing.base_) {
                return false;
            }
            if (hasCurve() != animationEasing.hasCurve()) {
                return false;
            }
            if (hasCurve() && this.curve_ != animationEasing.curve_) {
                return false;
            }
            if (hasBounce() != animationEasing.hasBounce()) {
                return false;
            }
            if (hasBounce() && !getBounce().equals(animationEasing.getBounce())) {
                return false;
            }
            if (hasElastic() != animationEasing.hasElastic()) {
                return false;
            }
            if (hasElastic() && !getElastic().equals(animationEasing.getElastic())) {
                return false;
            }
            if (hasPower() != animationEasing.hasPower()) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different leftover tags compare as unequal.
            return (!hasPower() || getPower().equals(animationEasing.getPower())) && this.unknownFields.equals(animationEasing.unknownFields);
        }

        @Override
        public EasingBase getBase() {
            // valueOf(int) is the deprecated alias of forNumber, which returns null for numbers it
            // does not know. For example, base_ 9 gives UNRECOGNIZED here, while getBaseValue
            // still returns 9.
            EasingBase valueOf = EasingBase.valueOf(this.base_);
            return valueOf == null ? EasingBase.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getBaseValue() {
            return this.base_;
        }

        @Override
        public BounceOrElasticCurve getBounce() {
            // An absent field reads as the shared default BounceOrElasticCurve, whose num is 0 and
            // factor is 0.0f. Only hasBounce shows whether the field was actually set.
            return this.bounce_ != null ? this.bounce_ : BounceOrElasticCurve.getDefaultInstance();
        }

        @Override
        public BounceOrElasticCurveOrBuilder getBounceOrBuilder() {
            return this.bounce_ != null ? this.bounce_ : BounceOrElasticCurve.getDefaultInstance();
        }

        @Override
        public EasingCurve getCurve() {
            // For example, curve_ 11 maps to POWER, while 12 or a negative number maps to
            // UNRECOGNIZED.
            EasingCurve valueOf = EasingCurve.valueOf(this.curve_);
            return valueOf == null ? EasingCurve.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getCurveValue() {
            return this.curve_;
        }

        @Override
        public AnimationEasing getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public BounceOrElasticCurve getElastic() {
            return this.elastic_ != null ? this.elastic_ : BounceOrElasticCurve.getDefaultInstance();
        }

        @Override
        public BounceOrElasticCurveOrBuilder getElasticOrBuilder() {
            return this.elastic_ != null ? this.elastic_ : BounceOrElasticCurve.getDefaultInstance();
        }

        @Override
        public com.google.protobuf.Parser<AnimationEasing> getParserForType() {
            return PARSER;
        }

        @Override
        public PowerCurve getPower() {
            return this.power_ != null ? this.power_ : PowerCurve.getDefaultInstance();
        }

        @Override
        public PowerCurveOrBuilder getPowerOrBuilder() {
            return this.power_ != null ? this.power_ : PowerCurve.getDefaultInstance();
        }

        /**
         * memoizedSize is -1 until the first call, and after that the cached total is returned.
         * Only present fields and the unknown fields are counted. This must match writeTo byte for
         * byte, because callers such as parent messages and delimited writes use this number as a
         * length prefix.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = com.google.protobuf.CodedOutputStream.k0(1, this.base_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += com.google.protobuf.CodedOutputStream.k0(2, this.curve_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += com.google.protobuf.CodedOutputStream.F0(3, getBounce());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += com.google.protobuf.CodedOutputStream.F0(4, getElastic());
            }
            if ((this.bitField0_ & 16) != 0) {
                size += com.google.protobuf.CodedOutputStream.F0(5, getPower());
            }
            int serializedSize = this.unknownFields.getSerializedSize() + size;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasBase() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasBounce() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasCurve() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasElastic() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasPower() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public int hashCode() {
            // A cached value of 0 counts as not computed, so a hash that really comes out as 0 is
            // recomputed on each call. Each present field passes the running hash and its field
            // number to HashCombiner.combine and adds its value. Presence gates the terms just as
            // it does in equals, so equal messages hash alike.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasBase()) {
                hashCode = hashing.HashCombiner.combine(hashCode, 37, 1, 53) + this.base_;
            }
            if (hasCurve()) {
                hashCode = hashing.HashCombiner.combine(hashCode, 37, 2, 53) + this.curve_;
            }
            if (hasBounce()) {
                hashCode = hashing.HashCombiner.combine(hashCode, 37, 3, 53) + getBounce().hashCode();
            }
            if (hasElastic()) {
                hashCode = hashing.HashCombiner.combine(hashCode, 37, 4, 53) + getElastic().hashCode();
            }
            if (hasPower()) {
                hashCode = hashing.HashCombiner.combine(hashCode, 37, 5, 53) + getPower().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnimationEasingProtos.getAnimationEasingFieldAccessorTable().ensureFieldAccessorsInitialized(AnimationEasing.class, Builder.class);
        }

        /**
         * The message has no required fields. The first call stores 1 and returns true, and since
         * nothing here stores 0, later calls return true as well.
         */
        @Override
        public final boolean isInitialized() {
            byte b2 = this.memoizedIsInitialized;
            if (b2 == 1) {
                return true;
            }
            if (b2 == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a Builder tied to a parent builder, so edits to this nested builder are reported
         * upward through onChanged.
         */
        @Override
        public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Gives the library a fresh empty instance with every field absent.
         */
        @Override
        public Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AnimationEasing();
        }

        @Override
        public Builder toBuilder() {
            // For the default instance there is nothing to copy. Any other instance is copied by
            // mergeFrom, field by field, according to its presence bits.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.h(1, this.base_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.h(2, this.curve_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, getBounce());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.L1(4, getElastic());
            }
            if ((this.bitField0_ & 16) != 0) {
                output.L1(5, getPower());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Parameter message with two optional fields: num, an int with field number 1, and factor,
         * a float with field number 2. AnimationEasing uses this type for both its bounce and its
         * elastic fields.
         */
        public static final class BounceOrElasticCurve extends com.google.protobuf.GeneratedMessageV3 implements BounceOrElasticCurveOrBuilder {
            public static final int FACTOR_FIELD_NUMBER = 2;
            public static final int NUM_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final BounceOrElasticCurve DEFAULT_INSTANCE = new BounceOrElasticCurve();
            private static final com.google.protobuf.Parser<BounceOrElasticCurve> PARSER = new com.google.protobuf.AbstractParser<BounceOrElasticCurve>(0) {
                @Override
                public BounceOrElasticCurve parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new BounceOrElasticCurve(input, extensionRegistry);
                }
            };
            /**
             * Presence bits: 1 is num and 2 is factor.
             */
            private int bitField0_;
            private float factor_;
            private byte memoizedIsInitialized = -1;
            private int num_;

            private BounceOrElasticCurve() {
                this.memoizedIsInitialized = (byte) -1;
            }

            private BounceOrElasticCurve(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Works like AnimationEasing's parsing constructor, but only for the two scalar
             * fields. Unknown tags are kept, and failures attach the partial message.
             */
            private BounceOrElasticCurve(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                extensionRegistry.getClass();
                com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.Z();
                        // Tag 8 is field 1 as a varint (1*8+0). Tag 21 is field 2 as a fixed
                        // 32-bit value (2*8+5), which is how a float is encoded.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.num_ = input.G();
                                break;
                            case 21:
                                this.bitField0_ |= 2;
                                this.factor_ = input.D();
                                break;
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
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e);
                    // attach the partially parsed message
                    wrapped.a = this;
                    throw wrapped;
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public static BounceOrElasticCurve getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationEasingProtos.getBounceOrElasticCurveDescriptor();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(BounceOrElasticCurve bounceOrElasticCurve) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(bounceOrElasticCurve);
            }

            public static BounceOrElasticCurve parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static BounceOrElasticCurve parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static BounceOrElasticCurve parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static BounceOrElasticCurve parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static BounceOrElasticCurve parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(byteBuffer);
            }

            public static BounceOrElasticCurve parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static BounceOrElasticCurve parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(byteString);
            }

            public static BounceOrElasticCurve parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static BounceOrElasticCurve parseFrom(InputStream inputStream) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static BounceOrElasticCurve parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (BounceOrElasticCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static BounceOrElasticCurve parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(bArr);
            }

            public static BounceOrElasticCurve parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (BounceOrElasticCurve) PARSER.parseFrom(bArr, extensionRegistry);
            }

            public static com.google.protobuf.Parser<BounceOrElasticCurve> parser() {
                return PARSER;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof BounceOrElasticCurve)) {
                    return super.equals(obj);
                }
                BounceOrElasticCurve bounceOrElasticCurve = (BounceOrElasticCurve) obj;
                if (hasNum() != bounceOrElasticCurve.hasNum()) {
                    return false;
                }
                if (hasNum() && getNum() != bounceOrElasticCurve.getNum()) {
                    return false;
                }
                if (hasFactor() != bounceOrElasticCurve.hasFactor()) {
                    return false;
                }
                // Floats are compared by bit pattern, not by ==. Two NaNs with the same bits are
                // therefore equal, while 0.0f and -0.0f differ, because their bit patterns are
                // 0x00000000 and 0x80000000.
                return (!hasFactor() || Float.floatToIntBits(getFactor()) == Float.floatToIntBits(bounceOrElasticCurve.getFactor())) && this.unknownFields.equals(bounceOrElasticCurve.unknownFields);
            }

            @Override
            public float getFactor() {
                return this.factor_;
            }

            @Override
            public BounceOrElasticCurve getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public com.google.protobuf.Parser<BounceOrElasticCurve> getParserForType() {
                return PARSER;
            }

            @Override
            public int getNum() {
                return this.num_;
            }

            @Override
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                // num counts only when present. factor, when present, costs one tag byte plus four
                // value bytes. For example, with num absent, factor present and no unknown fields,
                // the total is 5.
                int size = (this.bitField0_ & 1) != 0 ? com.google.protobuf.CodedOutputStream.w0(1, this.num_) : 0;
                if ((this.bitField0_ & 2) != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, this.factor_);
                }
                int serializedSize = this.unknownFields.getSerializedSize() + size;
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public boolean hasFactor() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasNum() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasNum()) {
                    hashCode = hashing.HashCombiner.combine(hashCode, 37, 1, 53) + getNum();
                }
                if (hasFactor()) {
                    // Hashes the float's bit pattern, so that the hash agrees with equals, which
                    // compares those same bits.
                    hashCode = hashing.HashCombiner.combine(hashCode, 37, 2, 53) + Float.floatToIntBits(getFactor());
                }
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AnimationEasingProtos.getBounceOrElasticCurveFieldAccessorTable().ensureFieldAccessorsInitialized(BounceOrElasticCurve.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                byte b2 = this.memoizedIsInitialized;
                if (b2 == 1) {
                    return true;
                }
                if (b2 == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            @Override
            public Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new BounceOrElasticCurve();
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Writes num and then factor, each only when its bit is set, followed by the
                // unknown fields.
                if ((this.bitField0_ & 1) != 0) {
                    output.h(1, this.num_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeFloat(2, this.factor_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Mutable staging area for BounceOrElasticCurve. It keeps the same value fields and
             * presence bits as the message, and buildPartial copies them into a new message.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements BounceOrElasticCurveOrBuilder {
                private int bitField0_;
                private float factor_;
                private int num_;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return AnimationEasingProtos.getBounceOrElasticCurveDescriptor();
                }

                private void maybeForceBuilderInitialization() {
                    boolean unused = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.addRepeatedField(field, obj);
                }

                @Override
                public BounceOrElasticCurve build() {
                    // isInitialized on BounceOrElasticCurve returns true, so build hands back the
                    // buildPartial result without throwing.
                    BounceOrElasticCurve buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                @Override
                public BounceOrElasticCurve buildPartial() {
                    // Copies only the present fields and rebuilds the bit mask from them. For
                    // example, builder bits of 2 copy only factor and give the message bits of 2.
                    BounceOrElasticCurve bounceOrElasticCurve = new BounceOrElasticCurve(this);
                    int fromBits = this.bitField0_;
                    int toBits = 0;
                    if ((fromBits & 1) != 0) {
                        bounceOrElasticCurve.num_ = this.num_;
                        toBits = 1;
                    }
                    if ((fromBits & 2) != 0) {
                        bounceOrElasticCurve.factor_ = this.factor_;
                        toBits |= 2;
                    }
                    bounceOrElasticCurve.bitField0_ = toBits;
                    onBuilt();
                    return bounceOrElasticCurve;
                }

                @Override
                public Builder clear() {
                    // -2 is ~1 and -3 is ~2, so these two masks clear the num bit and the factor
                    // bit. For example, bits 3 & -2 = 2, and then 2 & -3 = 0.
                    super.clear();
                    this.num_ = 0;
                    this.bitField0_ &= -2;
                    this.factor_ = 0.0f;
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                /**
                 * Resets both the presence bit and the value, so a later build leaves factor
                 * absent. onChanged lets a parent builder know about the edit.
                 */
                public Builder clearFactor() {
                    this.bitField0_ &= -3;
                    this.factor_ = 0.0f;
                    onChanged();
                    return this;
                }

                public Builder clearNum() {
                    this.bitField0_ &= -2;
                    this.num_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                @Override
                public BounceOrElasticCurve getDefaultInstanceForType() {
                    return BounceOrElasticCurve.getDefaultInstance();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return AnimationEasingProtos.getBounceOrElasticCurveDescriptor();
                }

                @Override
                public float getFactor() {
                    return this.factor_;
                }

                @Override
                public int getNum() {
                    return this.num_;
                }

                @Override
                public boolean hasFactor() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasNum() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return AnimationEasingProtos.getBounceOrElasticCurveFieldAccessorTable().ensureFieldAccessorsInitialized(BounceOrElasticCurve.class, Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(BounceOrElasticCurve bounceOrElasticCurve) {
                    // The default instance is skipped by identity. Present fields in the argument
                    // overwrite this builder's values, and absent ones leave them alone. For
                    // example, a builder holding {num 3, factor 1.5} merged with {factor 2.0} ends
                    // up as {num 3, factor 2.0}.
                    if (bounceOrElasticCurve == BounceOrElasticCurve.getDefaultInstance()) {
                        return this;
                    }
                    if (bounceOrElasticCurve.hasNum()) {
                        setNum(bounceOrElasticCurve.getNum());
                    }
                    if (bounceOrElasticCurve.hasFactor()) {
                        setFactor(bounceOrElasticCurve.getFactor());
                    }
                    mergeUnknownFields(bounceOrElasticCurve.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.setField(field, obj);
                }

                /**
                 * Sets the presence bit whatever the value, so an explicit 0.0f or NaN is kept and
                 * written, unlike a value that was never set.
                 */
                public Builder setFactor(float f) {
                    this.bitField0_ |= 2;
                    this.factor_ = f;
                    onChanged();
                    return this;
                }

                public Builder setNum(int i) {
                    this.bitField0_ |= 1;
                    this.num_ = i;
                    onChanged();
                    return this;
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return (Builder) super.setRepeatedField(field, i, obj);
                }

                @Override
                public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof BounceOrElasticCurve) {
                        return mergeFrom((BounceOrElasticCurve) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                @Override
                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    BounceOrElasticCurve bounceOrElasticCurve = null;
                    try {
                        bounceOrElasticCurve = (BounceOrElasticCurve) BounceOrElasticCurve.parser().parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        bounceOrElasticCurve = (BounceOrElasticCurve) e.b();
                        throw e.o();
                    } finally {
                        if (bounceOrElasticCurve != null) {
                            mergeFrom(bounceOrElasticCurve);
                        }
                    }
                    return this;
                }
            }
        }

        /**
         * Curve kinds with wire numbers 0 to 11. UNRECOGNIZED (-1) stands for any stored number
         * that has no constant here.
         */
        public enum EasingCurve implements com.google.protobuf.ProtocolMessageEnum {
            DEF_ANIMATION_EASING_CURVE(0),
            SINE(1),
            CUBIC(2),
            QUINTIC(3),
            CIRCLE(4),
            QUADRATIC(5),
            QUARTIC(6),
            EXPONENTIAL(7),
            BACK(8),
            BOUNCE(9),
            ELASTIC(10),
            POWER(11),
            UNRECOGNIZED(-1);
            
            public static final int BACK_VALUE = 8;
            public static final int BOUNCE_VALUE = 9;
            public static final int CIRCLE_VALUE = 4;
            public static final int CUBIC_VALUE = 2;
            public static final int DEF_ANIMATION_EASING_CURVE_VALUE = 0;
            public static final int ELASTIC_VALUE = 10;
            public static final int EXPONENTIAL_VALUE = 7;
            public static final int POWER_VALUE = 11;
            public static final int QUADRATIC_VALUE = 5;
            public static final int QUARTIC_VALUE = 6;
            public static final int QUINTIC_VALUE = 3;
            public static final int SINE_VALUE = 1;
            /**
             * Number-to-constant lookup handed to library code. It simply defers to forNumber, so
             * unknown numbers give null.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<EasingCurve> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<EasingCurve>() {
                @Override
                public EasingCurve findValueByNumber(int i) {
                    return EasingCurve.forNumber(i);
                }
            };
            /**
             * Cached once, because each call to values() returns a new copy of the array.
             */
            private static final EasingCurve[] VALUES = values();
            private final int value;

            private EasingCurve(int i) {
                this.value = i;
            }

            @Deprecated
            public static EasingCurve valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Throws IllegalArgumentException when the value descriptor belongs to a different
             * enum type than EasingCurve.
             */
            public static EasingCurve valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                if (valueDescriptor.d == getDescriptor()) {
                    return valueDescriptor.a == -1 ? UNRECOGNIZED : VALUES[valueDescriptor.a];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            /**
             * Returns null for anything outside 0 to 11, including -1. Callers such as getCurve
             * turn that null into UNRECOGNIZED.
             */
            public static EasingCurve forNumber(int i) {
                switch (i) {
                    case 0:
                        return DEF_ANIMATION_EASING_CURVE;
                    case 1:
                        return SINE;
                    case 2:
                        return CUBIC;
                    case 3:
                        return QUINTIC;
                    case 4:
                        return CIRCLE;
                    case 5:
                        return QUADRATIC;
                    case 6:
                        return QUARTIC;
                    case 7:
                        return EXPONENTIAL;
                    case 8:
                        return BACK;
                    case 9:
                        return BOUNCE;
                    case 10:
                        return ELASTIC;
                    case 11:
                        return POWER;
                    default:
                        return null;
                }
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Index 1 in AnimationEasing's enum list is EasingCurve, and EasingBase uses index
                // 0. The two must not be swapped.
                return (Descriptors.EnumDescriptor) AnimationEasing.getDescriptor().m().get(1);
            }

            public static com.google.protobuf.Internal.EnumLiteMap<EasingCurve> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * UNRECOGNIZED has no wire number, so it throws. That is also why
             * setCurve(UNRECOGNIZED) fails, while a raw number can still be stored through
             * setCurveValue.
             */
            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    // Looks the descriptor up by ordinal, so reordering the constants would change
                    // which descriptor entry each constant returns. UNRECOGNIZED has no entry and
                    // throws IllegalStateException.
                    return getDescriptor().n().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        /**
         * Easing direction with numbers 0 to 3. UNRECOGNIZED (-1) covers stored numbers that have
         * no constant.
         */
        public enum EasingBase implements com.google.protobuf.ProtocolMessageEnum {
            NONE(0),
            EASE_IN(1),
            EASE_OUT(2),
            EASE_IN_OUT(3),
            UNRECOGNIZED(-1);
            
            public static final int EASE_IN_OUT_VALUE = 3;
            public static final int EASE_IN_VALUE = 1;
            public static final int EASE_OUT_VALUE = 2;
            public static final int NONE_VALUE = 0;
            private static final com.google.protobuf.Internal.EnumLiteMap<EasingBase> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<EasingBase>() {
                @Override
                public EasingBase findValueByNumber(int i) {
                    return EasingBase.forNumber(i);
                }
            };
            private static final EasingBase[] VALUES = values();
            private final int value;

            private EasingBase(int i) {
                this.value = i;
            }

            @Deprecated
            public static EasingBase valueOf(int i) {
                return forNumber(i);
            }

            public static EasingBase valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                if (valueDescriptor.d == getDescriptor()) {
                    return valueDescriptor.a == -1 ? UNRECOGNIZED : VALUES[valueDescriptor.a];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            /**
             * Checks 0, 1 and 2 in turn, then accepts only 3. For example, 2 gives EASE_OUT, while
             * 4 or -1 gives null.
             */
            public static EasingBase forNumber(int i) {
                if (i == 0) {
                    return NONE;
                }
                if (i == 1) {
                    return EASE_IN;
                }
                if (i == 2) {
                    return EASE_OUT;
                }
                if (i != 3) {
                    return null;
                }
                return EASE_IN_OUT;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Index 0 in AnimationEasing's enum list. It pairs with index 1 for EasingCurve.
                return (Descriptors.EnumDescriptor) AnimationEasing.getDescriptor().m().get(0);
            }

            public static com.google.protobuf.Internal.EnumLiteMap<EasingBase> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return getDescriptor().n().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        /**
         * Parameter message holding one optional float, value, with field number 1.
         */
        public static final class PowerCurve extends com.google.protobuf.GeneratedMessageV3 implements PowerCurveOrBuilder {
            private static final PowerCurve DEFAULT_INSTANCE = new PowerCurve();
            private static final com.google.protobuf.Parser<PowerCurve> PARSER = new com.google.protobuf.AbstractParser<PowerCurve>(0) {
                @Override
                public PowerCurve parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new PowerCurve(input, extensionRegistry);
                }
            };
            public static final int VALUE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private byte memoizedIsInitialized = -1;
            private float value_;

            private PowerCurve() {
                this.memoizedIsInitialized = (byte) -1;
            }

            private PowerCurve(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private PowerCurve(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                extensionRegistry.getClass();
                com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 13 is field 1 as a fixed 32-bit float (1*8+5). Any other tag is
                            // treated as unknown.
                            case 13:
                                this.bitField0_ |= 1;
                                this.value_ = input.D();
                                break;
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
                    com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e);
                    // attach the partially parsed message
                    wrapped.a = this;
                    throw wrapped;
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public static PowerCurve getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationEasingProtos.getPowerCurveDescriptor();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(PowerCurve powerCurve) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(powerCurve);
            }

            public static PowerCurve parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static PowerCurve parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static PowerCurve parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static PowerCurve parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static PowerCurve parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(byteBuffer);
            }

            public static PowerCurve parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static PowerCurve parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(byteString);
            }

            public static PowerCurve parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static PowerCurve parseFrom(InputStream inputStream) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static PowerCurve parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return (PowerCurve) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static PowerCurve parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(bArr);
            }

            public static PowerCurve parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (PowerCurve) PARSER.parseFrom(bArr, extensionRegistry);
            }

            public static com.google.protobuf.Parser<PowerCurve> parser() {
                return PARSER;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof PowerCurve)) {
                    return super.equals(obj);
                }
                PowerCurve powerCurve = (PowerCurve) obj;
                if (hasValue() != powerCurve.hasValue()) {
                    return false;
                }
                // Presence is compared first, and then the float bit patterns, so an absent value
                // and an explicit 0.0f are not equal.
                return (!hasValue() || Float.floatToIntBits(getValue()) == Float.floatToIntBits(powerCurve.getValue())) && this.unknownFields.equals(powerCurve.unknownFields);
            }

            @Override
            public PowerCurve getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public com.google.protobuf.Parser<PowerCurve> getParserForType() {
                return PARSER;
            }

            @Override
            public int getSerializedSize() {
                // The result is 0 when the value is absent and there are no unknown fields. A
                // present float costs one tag byte plus four value bytes, so 5 in total.
                int i = 0;
                int i2 = this.memoizedSize;
                if (i2 != -1) {
                    return i2;
                }
                if ((this.bitField0_ & 1) != 0) {
                    i = com.google.protobuf.CodedOutputStream.computeFloatSize(1, this.value_);
                }
                int serializedSize = i + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public float getValue() {
                return this.value_;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasValue()) {
                    hashCode = hashing.HashCombiner.combine(hashCode, 37, 1, 53) + Float.floatToIntBits(getValue());
                }
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AnimationEasingProtos.getPowerCurveFieldAccessorTable().ensureFieldAccessorsInitialized(PowerCurve.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                byte b2 = this.memoizedIsInitialized;
                if (b2 == 1) {
                    return true;
                }
                if (b2 == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            @Override
            public Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new PowerCurve();
            }

            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeFloat(1, this.value_);
                }
                this.unknownFields.writeTo(output);
            }

            public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements PowerCurveOrBuilder {
                private int bitField0_;
                private float value_;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return AnimationEasingProtos.getPowerCurveDescriptor();
                }

                private void maybeForceBuilderInitialization() {
                    boolean unused = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.addRepeatedField(field, obj);
                }

                @Override
                public PowerCurve build() {
                    PowerCurve buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * toBits starts at 1 and drops to 0 when the builder has no value, so the
                 * message's bit exactly mirrors the builder's.
                 */
                @Override
                public PowerCurve buildPartial() {
                    PowerCurve powerCurve = new PowerCurve(this);
                    int toBits = 1;
                    if ((this.bitField0_ & 1) != 0) {
                        powerCurve.value_ = this.value_;
                    } else {
                        toBits = 0;
                    }
                    powerCurve.bitField0_ = toBits;
                    onBuilt();
                    return powerCurve;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.value_ = 0.0f;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Builder clearValue() {
                    this.bitField0_ &= -2;
                    this.value_ = 0.0f;
                    onChanged();
                    return this;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                @Override
                public PowerCurve getDefaultInstanceForType() {
                    return PowerCurve.getDefaultInstance();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return AnimationEasingProtos.getPowerCurveDescriptor();
                }

                @Override
                public float getValue() {
                    return this.value_;
                }

                @Override
                public boolean hasValue() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return AnimationEasingProtos.getPowerCurveFieldAccessorTable().ensureFieldAccessorsInitialized(PowerCurve.class, Builder.class);
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(PowerCurve powerCurve) {
                    if (powerCurve == PowerCurve.getDefaultInstance()) {
                        return this;
                    }
                    if (powerCurve.hasValue()) {
                        setValue(powerCurve.getValue());
                    }
                    mergeUnknownFields(powerCurve.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.setField(field, obj);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return (Builder) super.setRepeatedField(field, i, obj);
                }

                /**
                 * Sets the presence bit even for 0.0f, so an explicitly set zero is written as
                 * field 1.
                 */
                public Builder setValue(float f) {
                    this.bitField0_ |= 1;
                    this.value_ = f;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof PowerCurve) {
                        return mergeFrom((PowerCurve) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Same parse-then-merge approach as the other builders. A partially read
                 * PowerCurve is still merged before the exception leaves.
                 */
                @Override
                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    PowerCurve powerCurve = null;
                    try {
                        powerCurve = (PowerCurve) PowerCurve.parser().parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        powerCurve = (PowerCurve) e.b();
                        throw e.o();
                    } finally {
                        if (powerCurve != null) {
                            mergeFrom(powerCurve);
                        }
                    }
                    return this;
                }
            }
        }

        /**
         * Mutable staging area for AnimationEasing. The enum fields are kept as raw ints. Each
         * nested field lives either in its plain field or, once one has been created, in its
         * SingleFieldBuilderV3. The accessors check the field builder first, and then the plain
         * field.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements AnimationEasingOrBuilder {
            private int base_;
            private int bitField0_;
            /**
             * Stays null until getBounceFieldBuilder creates it. After that, bounce_ is set to
             * null and all bounce reads and writes go through this object.
             */
            private com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceBuilder_;
            private BounceOrElasticCurve bounce_;
            private int curve_;
            private com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticBuilder_;
            private BounceOrElasticCurve elastic_;
            private com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerBuilder_;
            private PowerCurve power_;

            private Builder() {
                this.base_ = 0;
                this.curve_ = 0;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationEasingProtos.getAnimationEasingDescriptor();
            }

            /**
             * Seeds the new field builder with the current value, which is the default instance if
             * none is present, and with the parent used for change notices. It then nulls bounce_
             * so the value has only one owner.
             */
            private com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> getBounceFieldBuilder() {
                if (this.bounceBuilder_ == null) {
                    this.bounceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getBounce(), getParentForChildren(), isClean());
                    this.bounce_ = null;
                }
                return this.bounceBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> getElasticFieldBuilder() {
                if (this.elasticBuilder_ == null) {
                    this.elasticBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getElastic(), getParentForChildren(), isClean());
                    this.elastic_ = null;
                }
                return this.elasticBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> getPowerFieldBuilder() {
                if (this.powerBuilder_ == null) {
                    this.powerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getPower(), getParentForChildren(), isClean());
                    this.power_ = null;
                }
                return this.powerBuilder_;
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is set, all three field builders are
             * created up front, so the later accessors only take the field-builder branch.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getBounceFieldBuilder();
                    getElasticFieldBuilder();
                    getPowerFieldBuilder();
                }
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.addRepeatedField(field, obj);
            }

            @Override
            public AnimationEasing build() {
                AnimationEasing buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public AnimationEasing buildPartial() {
                AnimationEasing animationEasing = new AnimationEasing(this);
                int i = this.bitField0_;
                int toBits = 0;
                if ((i & 1) != 0) {
                    toBits = 1;
                }
                animationEasing.base_ = this.base_;
                if ((i & 2) != 0) {
                    toBits |= 2;
                }
                animationEasing.curve_ = this.curve_;
                if ((i & 4) != 0) {
                    // A nested value comes from the plain field if no field builder exists, or
                    // otherwise from the field builder's built message.
                    if (this.bounceBuilder_ == null) {
                        animationEasing.bounce_ = this.bounce_;
                    } else {
                        animationEasing.bounce_ = this.bounceBuilder_.b();
                    }
                    toBits |= 4;
                }
                if ((i & 8) != 0) {
                    if (this.elasticBuilder_ == null) {
                        animationEasing.elastic_ = this.elastic_;
                    } else {
                        animationEasing.elastic_ = this.elasticBuilder_.b();
                    }
                    toBits |= 8;
                }
                if ((i & 16) != 0) {
                    if (this.powerBuilder_ == null) {
                        animationEasing.power_ = this.power_;
                    } else {
                        animationEasing.power_ = this.powerBuilder_.b();
                    }
                    toBits |= 16;
                }
                animationEasing.bitField0_ = toBits;
                onBuilt();
                return animationEasing;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.base_ = 0;
                this.bitField0_ &= -2;
                this.curve_ = 0;
                this.bitField0_ &= -3;
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                if (bounceFieldBuilder == null) {
                    this.bounce_ = null;
                } else {
                    bounceFieldBuilder.c();
                }
                this.bitField0_ &= -5;
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    this.elastic_ = null;
                } else {
                    elasticFieldBuilder.c();
                }
                this.bitField0_ &= -9;
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    this.power_ = null;
                } else {
                    powerFieldBuilder.c();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clearBase() {
                this.bitField0_ &= -2;
                this.base_ = 0;
                onChanged();
                return this;
            }

            /**
             * Empties the bounce value in whichever place holds it, and in both cases clears
             * presence bit 4.
             */
            public Builder clearBounce() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                if (bounceFieldBuilder == null) {
                    this.bounce_ = null;
                    onChanged();
                } else {
                    bounceFieldBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clearCurve() {
                this.bitField0_ &= -3;
                this.curve_ = 0;
                onChanged();
                return this;
            }

            public Builder clearElastic() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    this.elastic_ = null;
                    onChanged();
                } else {
                    elasticFieldBuilder.c();
                }
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearPower() {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    this.power_ = null;
                    onChanged();
                } else {
                    powerFieldBuilder.c();
                }
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public AnimationEasing getDefaultInstanceForType() {
                return AnimationEasing.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AnimationEasingProtos.getAnimationEasingDescriptor();
            }

            @Override
            public EasingBase getBase() {
                EasingBase valueOf = EasingBase.valueOf(this.base_);
                return valueOf == null ? EasingBase.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getBaseValue() {
                return this.base_;
            }

            @Override
            public BounceOrElasticCurve getBounce() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                // There are three cases: a field builder exists and supplies the value; or there
                // is a stored message; or, failing both, the shared default instance is returned.
                return bounceFieldBuilder == null ? this.bounce_ == null ? BounceOrElasticCurve.getDefaultInstance() : this.bounce_ : (BounceOrElasticCurve) bounceFieldBuilder.f();
            }

            /**
             * Sets bit 4 before handing out the nested builder. Just calling this makes bounce
             * present in the next build, even if nothing is set on it, so an empty
             * BounceOrElasticCurve is then written as field 3.
             */
            public BounceOrElasticCurve.Builder getBounceBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (BounceOrElasticCurve.Builder) getBounceFieldBuilder().e();
            }

            @Override
            public BounceOrElasticCurveOrBuilder getBounceOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                return bounceFieldBuilder == null ? this.bounce_ == null ? BounceOrElasticCurve.getDefaultInstance() : this.bounce_ : (BounceOrElasticCurveOrBuilder) bounceFieldBuilder.g();
            }

            @Override
            public EasingCurve getCurve() {
                EasingCurve valueOf = EasingCurve.valueOf(this.curve_);
                return valueOf == null ? EasingCurve.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getCurveValue() {
                return this.curve_;
            }

            @Override
            public BounceOrElasticCurve getElastic() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    return this.elastic_ == null ? BounceOrElasticCurve.getDefaultInstance() : this.elastic_;
                }
                return elasticFieldBuilder.f();
            }

            /**
             * Same as getBounceBuilder, but for elastic: it marks bit 8 as present before the
             * nested builder is returned.
             */
            public BounceOrElasticCurve.Builder getElasticBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return (BounceOrElasticCurve.Builder) getElasticFieldBuilder().e();
            }

            @Override
            public BounceOrElasticCurveOrBuilder getElasticOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder != null) {
                    return (BounceOrElasticCurveOrBuilder) elasticFieldBuilder.g();
                }
                return this.elastic_ == null ? BounceOrElasticCurve.getDefaultInstance() : this.elastic_;
            }

            @Override
            public PowerCurve getPower() {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    return this.power_ == null ? PowerCurve.getDefaultInstance() : this.power_;
                }
                return powerFieldBuilder.f();
            }

            /**
             * Marks power present through bit 16 before handing out its nested builder.
             */
            public PowerCurve.Builder getPowerBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return (PowerCurve.Builder) getPowerFieldBuilder().e();
            }

            @Override
            public PowerCurveOrBuilder getPowerOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder != null) {
                    return (PowerCurveOrBuilder) powerFieldBuilder.g();
                }
                return this.power_ == null ? PowerCurve.getDefaultInstance() : this.power_;
            }

            @Override
            public boolean hasBase() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasBounce() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasCurve() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasElastic() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasPower() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AnimationEasingProtos.getAnimationEasingFieldAccessorTable().ensureFieldAccessorsInitialized(AnimationEasing.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeBounce(BounceOrElasticCurve bounceOrElasticCurve) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                if (bounceFieldBuilder == null) {
                    // An absent, null or default current value is replaced outright. Otherwise the
                    // two are merged field by field. For example, a current {num 2} merged with
                    // {factor 0.5} gives {num 2, factor 0.5}, while merging {num 4} gives {num 4}.
                    if ((this.bitField0_ & 4) == 0 || this.bounce_ == null || this.bounce_ == BounceOrElasticCurve.getDefaultInstance()) {
                        this.bounce_ = bounceOrElasticCurve;
                    } else {
                        this.bounce_ = BounceOrElasticCurve.newBuilder(this.bounce_).mergeFrom(bounceOrElasticCurve).buildPartial();
                    }
                    onChanged();
                } else {
                    bounceFieldBuilder.h(bounceOrElasticCurve);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeElastic(BounceOrElasticCurve bounceOrElasticCurve) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    if ((this.bitField0_ & 8) == 0 || this.elastic_ == null || this.elastic_ == BounceOrElasticCurve.getDefaultInstance()) {
                        this.elastic_ = bounceOrElasticCurve;
                    } else {
                        this.elastic_ = BounceOrElasticCurve.newBuilder(this.elastic_).mergeFrom(bounceOrElasticCurve).buildPartial();
                    }
                    onChanged();
                } else {
                    elasticFieldBuilder.h(bounceOrElasticCurve);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder mergeFrom(AnimationEasing animationEasing) {
                // Scalars are copied with the set Value methods, so unrecognised raw numbers carry
                // over unchanged. Nested fields go through the merge methods, which combine with
                // what this builder already holds.
                if (animationEasing == AnimationEasing.getDefaultInstance()) {
                    return this;
                }
                if (animationEasing.hasBase()) {
                    setBaseValue(animationEasing.getBaseValue());
                }
                if (animationEasing.hasCurve()) {
                    setCurveValue(animationEasing.getCurveValue());
                }
                if (animationEasing.hasBounce()) {
                    mergeBounce(animationEasing.getBounce());
                }
                if (animationEasing.hasElastic()) {
                    mergeElastic(animationEasing.getElastic());
                }
                if (animationEasing.hasPower()) {
                    mergePower(animationEasing.getPower());
                }
                mergeUnknownFields(animationEasing.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergePower(PowerCurve powerCurve) {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    if ((this.bitField0_ & 16) == 0 || this.power_ == null || this.power_ == PowerCurve.getDefaultInstance()) {
                        this.power_ = powerCurve;
                    } else {
                        this.power_ = PowerCurve.newBuilder(this.power_).mergeFrom(powerCurve).buildPartial();
                    }
                    onChanged();
                } else {
                    powerFieldBuilder.h(powerCurve);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * A null argument reaches throw null, which throws NullPointerException. UNRECOGNIZED
             * makes getNumber throw IllegalArgumentException.
             */
            public Builder setBase(EasingBase easingBase) {
                if (easingBase != null) {
                    this.bitField0_ |= 1;
                    this.base_ = easingBase.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            /**
             * Accepts any int. For example, after 42, getBaseValue returns 42 while getBase
             * returns UNRECOGNIZED.
             */
            public Builder setBaseValue(int i) {
                this.bitField0_ |= 1;
                this.base_ = i;
                onChanged();
                return this;
            }

            /**
             * When no field builder exists, a null argument throws NullPointerException and
             * bounce_ is left untouched.
             */
            public Builder setBounce(BounceOrElasticCurve bounceOrElasticCurve) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                if (bounceFieldBuilder == null) {
                    if (bounceOrElasticCurve != null) {
                        this.bounce_ = bounceOrElasticCurve;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    bounceFieldBuilder.j(bounceOrElasticCurve);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Stores a snapshot built by calling build on the given builder. Later edits to that
             * builder do not reach this field.
             */
            public Builder setBounce(BounceOrElasticCurve.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> bounceFieldBuilder = this.bounceBuilder_;
                if (bounceFieldBuilder == null) {
                    this.bounce_ = builder.build();
                    onChanged();
                } else {
                    bounceFieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setCurve(EasingCurve easingCurve) {
                if (easingCurve != null) {
                    this.bitField0_ |= 2;
                    this.curve_ = easingCurve.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            /**
             * Stores any int without checking it against EasingCurve. An unknown number then reads
             * back as UNRECOGNIZED from getCurve.
             */
            public Builder setCurveValue(int i) {
                this.bitField0_ |= 2;
                this.curve_ = i;
                onChanged();
                return this;
            }

            public Builder setElastic(BounceOrElasticCurve bounceOrElasticCurve) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    if (bounceOrElasticCurve != null) {
                        this.elastic_ = bounceOrElasticCurve;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    elasticFieldBuilder.j(bounceOrElasticCurve);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setElastic(BounceOrElasticCurve.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<BounceOrElasticCurve, BounceOrElasticCurve.Builder, BounceOrElasticCurveOrBuilder> elasticFieldBuilder = this.elasticBuilder_;
                if (elasticFieldBuilder == null) {
                    this.elastic_ = builder.build();
                    onChanged();
                } else {
                    elasticFieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.setField(field, obj);
            }

            public Builder setPower(PowerCurve powerCurve) {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    if (powerCurve != null) {
                        this.power_ = powerCurve;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    powerFieldBuilder.j(powerCurve);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setPower(PowerCurve.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<PowerCurve, PowerCurve.Builder, PowerCurveOrBuilder> powerFieldBuilder = this.powerBuilder_;
                if (powerFieldBuilder == null) {
                    this.power_ = builder.build();
                    onChanged();
                } else {
                    powerFieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                return (Builder) super.setRepeatedField(field, i, obj);
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.base_ = 0;
                this.curve_ = 0;
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof AnimationEasing) {
                    return mergeFrom((AnimationEasing) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                AnimationEasing animationEasing = null;
                try {
                    animationEasing = (AnimationEasing) AnimationEasing.parser().parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    animationEasing = (AnimationEasing) e.b();
                    throw e.o();
                } finally {
                    if (animationEasing != null) {
                        mergeFrom(animationEasing);
                    }
                }
                return this;
            }
        }

        /**
         * Implemented by both PowerCurve and its Builder, so code that only reads can take either
         * one.
         */
        public interface PowerCurveOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getValue();

            boolean hasValue();
        }

        /**
         * Shared read view of BounceOrElasticCurve and its Builder. hasNum and hasFactor separate
         * absent fields from zero values.
         */
        public interface BounceOrElasticCurveOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getFactor();

            int getNum();

            boolean hasFactor();

            boolean hasNum();
        }
    }

    /**
     * Read view shared by AnimationEasing and its Builder. The enum getters map unknown numbers to
     * UNRECOGNIZED, and the Value getters return the raw number.
     */
    public interface AnimationEasingOrBuilder extends com.google.protobuf.MessageOrBuilder {
        AnimationEasing.EasingBase getBase();

        int getBaseValue();

        AnimationEasing.BounceOrElasticCurve getBounce();

        AnimationEasing.BounceOrElasticCurveOrBuilder getBounceOrBuilder();

        AnimationEasing.EasingCurve getCurve();

        int getCurveValue();

        AnimationEasing.BounceOrElasticCurve getElastic();

        AnimationEasing.BounceOrElasticCurveOrBuilder getElasticOrBuilder();

        AnimationEasing.PowerCurve getPower();

        AnimationEasing.PowerCurveOrBuilder getPowerOrBuilder();

        boolean hasBase();

        boolean hasBounce();

        boolean hasCurve();

        boolean hasElastic();

        boolean hasPower();
    }

    /**
     * The first use of any of these getters triggers this class's initialization, which runs the
     * ordered static setup above.
     */
    public static Descriptors.Descriptor getAnimationEasingDescriptor() {
        return internal_static_com_zoho_shapes_AnimationEasing_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getAnimationEasingFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationEasing_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getBounceOrElasticCurveDescriptor() {
        return internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getBounceOrElasticCurveFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationEasing_BounceOrElasticCurve_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getPowerCurveDescriptor() {
        return internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_descriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getPowerCurveFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationEasing_PowerCurve_fieldAccessorTable;
    }

    /**
     * Private, so the class cannot be instantiated.
     */
    private AnimationEasingProtos() {
    }

    /**
     * Forwards to the Lite overload, which adds nothing to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
