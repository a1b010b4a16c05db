/*
 * Defines a protocol buffer message with nine optional fields (five nested messages, three
 * booleans and one enum), together with its Builder, its enum and a read-only interface. Bytes
 * come in through PARSER. Its stream constructor decodes each tag, stores the value and sets a bit
 * in bitField0_. writeTo and getSerializedSize turn a message back into bytes using those same
 * bits. Changes go through Builder, which keeps its own copy of the fields and bits and copies
 * them into a new message in buildPartial. The outer static initializer builds the descriptors
 * that reflection, the enum and the accessor table read.
 */
package com.zoho.shapes;

import Show.Fields;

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

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file descriptor, the single message descriptor and its reflection table as static
 * state that the static initializer sets once. Every getter here only returns one of those fields,
 * so each is valid as soon as the class has been initialized.
 */
public final class NonVisualGroupShapeDrawingPropsProtos {
   /**
    * Assigned once in the static initializer. getDescriptor returns it, and the message and enum
    * descriptors are reached from it.
    */
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_descriptor;
   /**
    * Maps the reflective field names to accessors on the message and Builder classes.
    * internalGetFieldAccessorTable binds it to those two classes when it is used.
    */
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_fieldAccessorTable;

   /**
    * Private, so the class only holds static descriptors and nested types and is never
    * instantiated.
    */
   private NonVisualGroupShapeDrawingPropsProtos() {
   }

   /**
    * Widens the argument to the lite overload. Both overloads leave the registry unchanged because
    * the lite one has an empty body.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   /**
    * Registers nothing.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * The message and its Builder both read this, so reflection on either one sees the same
    * descriptor instance.
    */
   public static Descriptors.Descriptor getMessageDescriptor() {
      return internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
      return internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The file descriptor is built from descriptorData together with the descriptors of six
      // dependency files. Calling their getDescriptor methods here makes those classes initialize
      // before this descriptor is assembled.
      String[] descriptorData = new String[]{""};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{LocksProtos.getDescriptor(), Fields.getDescriptor(), SmartDiagramProtos.getDescriptor(), StickyNoteProtos.getDescriptor(), SmartElementProtos.getDescriptor(), StructureProtos.getDescriptor()});
      internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_descriptor = (Descriptors.Descriptor)getDescriptor().t().get(0);
      // Reflection matches each name in this array to has, get and set methods on the message and
      // Builder. Renaming an accessor without updating the array breaks reflective access to that
      // field.
      internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_NonVisualGroupShapeDrawingProps_descriptor, new String[]{"Locks", "IsSmartElement", "Silhouette", "GroupshapeType", "SmartElement", "SmartDiagram", "StickyNote", "Structure", "ChildHiddenState", "Locks", "IsSmartElement", "Silhouette", "GroupshapeType", "SmartElement", "SmartDiagram", "StickyNote", "Structure", "ChildHiddenState"});
      // These calls repeat the dependency lookups after the tables are built. Each one triggers
      // the named class's static initialization if it has not run yet.
      LocksProtos.getDescriptor();
      Descriptors.FileDescriptor fieldsDescriptor = Fields.descriptor;
      SmartDiagramProtos.getDescriptor();
      StickyNoteProtos.getDescriptor();
      SmartElementProtos.getDescriptor();
      StructureProtos.getDescriptor();
   }

   /**
    * Immutable once built: only the constructors and Builder.buildPartial write its fields. Each
    * has-method reads a bit of bitField0_ instead of comparing the value to its default, so a
    * field explicitly set to false or zero still counts as present.
    */
   public static final class NonVisualGroupShapeDrawingProps extends GeneratedMessageV3 implements NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder {
      /**
       * Presence bits follow declaration order: 1 locks, 2 isSmartElement, 4 silhouette, 8
       * groupshapeType, 16 smartElement, 32 smartDiagram, 64 stickyNote, 128 structure, 256
       * childHiddenState. Silhouette takes bit 4 even though its field number is 99.
       */
      private int bitField0_;
      public static final int LOCKS_FIELD_NUMBER = 1;
      private LocksProtos.Locks locks_;
      public static final int ISSMARTELEMENT_FIELD_NUMBER = 2;
      private boolean isSmartElement_;
      /**
       * Field 99 sits apart from the run of fields 1 to 8. Its varint tag on the wire is 99
       * shifted left three bits, which is 792, and the parser handles it as its own case.
       */
      public static final int SILHOUETTE_FIELD_NUMBER = 99;
      private boolean silhouette_;
      public static final int GROUPSHAPETYPE_FIELD_NUMBER = 3;
      /**
       * Raw wire number of the enum. It is kept even when no GroupshapeType constant matches it,
       * so an unknown value survives a parse and reserialize round trip.
       */
      private int groupshapeType_;
      public static final int SMARTELEMENT_FIELD_NUMBER = 4;
      private SmartElementProtos.SmartElement smartElement_;
      public static final int SMARTDIAGRAM_FIELD_NUMBER = 5;
      private SmartDiagramProtos.SmartDiagram smartDiagram_;
      public static final int STICKYNOTE_FIELD_NUMBER = 6;
      private StickyNoteProtos.StickyNote stickyNote_;
      public static final int STRUCTURE_FIELD_NUMBER = 7;
      private StructureProtos.Structure structure_;
      public static final int CHILDHIDDENSTATE_FIELD_NUMBER = 8;
      private boolean childHiddenState_;
      private static final long serialVersionUID = 0L;
      /**
       * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
       */
      private byte memoizedIsInitialized;
      /**
       * Shared empty message. getDefaultInstance returns it, newBuilder starts from it, and
       * toBuilder recognizes it by identity.
       */
      private static final NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps DEFAULT_INSTANCE = new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps();
      /**
       * Every parseFrom and parseDelimitedFrom overload goes through this parser. Its
       * parsePartialFrom passes the stream straight to the private stream constructor, so all
       * decoding logic lives in that constructor.
       */
      private static final Parser<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps> PARSER = new com.google.protobuf.b_2<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps>(0) {
         @Override
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps(input, extensionRegistry);
         }
      };

      /**
       * Used by Builder.buildPartial, which fills in the fields and bitField0_ after this call
       * returns.
       */
      private NonVisualGroupShapeDrawingProps(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Creates both the default instance and the empty object the stream constructor fills.
       * groupshapeType_ starts at 0, which forNumber maps to UNKNOWN.
       */
      private NonVisualGroupShapeDrawingProps() {
         this.memoizedIsInitialized = -1;
         this.groupshapeType_ = 0;
      }

      /**
       * Reflection hook that returns a fresh empty message, not the shared default instance.
       */
      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new NonVisualGroupShapeDrawingProps();
      }

      /**
       * Returns the fields the parser did not recognize. writeTo appends them after the known
       * fields and equals compares them.
       */
      @Override
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads tags until a 0 tag ends the input or the unknown-field handler asks to stop. Each
       * known tag is the field number shifted left three bits, ORed with the wire type. For
       * example, field 4 with the length-delimited wire type 2 gives 4*8+2=34. A null registry is
       * rejected before anything is read.
       */
      private NonVisualGroupShapeDrawingProps(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            // Collects tags that match no case here. The finally block stores them on the message,
            // so writeTo writes them back unchanged.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.Z();
                  switch(tag) {
                  // No real field has tag 0, so a 0 tag marks the end of the input and ends the
                  // loop.
                  case 0:
                     done = true;
                     break;
                  // A second occurrence of field 1 is merged into the first instead of replacing
                  // it. The earlier value becomes a builder, the new one is merged on top, and the
                  // result is rebuilt partially. Fields set in the later copy therefore win, and
                  // fields it leaves unset keep the earlier data.
                  case 10: {
                     LocksProtos.Locks.Builder subBuilder = null;
                     if ((this.bitField0_ & 1) != 0) {
                        subBuilder = this.locks_.toBuilder();
                     }

                     // The nested message is parsed with the same extension registry as this one.
                     this.locks_ = input.readMessage(LocksProtos.Locks.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.locks_);
                        this.locks_ = subBuilder.buildPartial();
                     }

                     this.bitField0_ |= 1;
                     break;
                  }
                  // Scalars just overwrite, so if field 2 appears twice the last value wins.
                  case 16:
                     this.bitField0_ |= 2;
                     this.isSmartElement_ = input.v();
                     break;
                  // Tag 24 is field 3 encoded as a varint. The number is stored without checking
                  // it against GroupshapeType. For example, 7 is kept: getGroupshapeType later
                  // returns UNRECOGNIZED for it, while getGroupshapeTypeValue still returns 7.
                  case 24:
                     int rawValue = input.A();
                     this.bitField0_ |= 8;
                     this.groupshapeType_ = rawValue;
                     break;
                  // Fields 4 to 7 use the same merge-on-repeat pattern as field 1, each guarded by
                  // its own presence bit (16, 32, 64 and 128).
                  case 34: {
                     SmartElementProtos.SmartElement.Builder subBuilder = null;
                     if ((this.bitField0_ & 16) != 0) {
                        subBuilder = this.smartElement_.toBuilder();
                     }

                     this.smartElement_ = input.readMessage(SmartElementProtos.SmartElement.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.smartElement_);
                        this.smartElement_ = subBuilder.buildPartial();
                     }

                     this.bitField0_ |= 16;
                     break;
                  }
                  case 42: {
                     SmartDiagramProtos.SmartDiagram.Builder subBuilder = null;
                     if ((this.bitField0_ & 32) != 0) {
                        subBuilder = this.smartDiagram_.toBuilder();
                     }

                     this.smartDiagram_ = input.readMessage(SmartDiagramProtos.SmartDiagram.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.smartDiagram_);
                        this.smartDiagram_ = subBuilder.buildPartial();
                     }

                     this.bitField0_ |= 32;
                     break;
                  }
                  case 50: {
                     StickyNoteProtos.StickyNote.Builder subBuilder = null;
                     if ((this.bitField0_ & 64) != 0) {
                        subBuilder = this.stickyNote_.toBuilder();
                     }

                     this.stickyNote_ = input.readMessage(StickyNoteProtos.StickyNote.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.stickyNote_);
                        this.stickyNote_ = subBuilder.buildPartial();
                     }

                     this.bitField0_ |= 64;
                     break;
                  }
                  case 58: {
                     StructureProtos.Structure.Builder subBuilder = null;
                     if ((this.bitField0_ & 128) != 0) {
                        subBuilder = this.structure_.toBuilder();
                     }

                     this.structure_ = input.readMessage(StructureProtos.Structure.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.structure_);
                        this.structure_ = subBuilder.buildPartial();
                     }

                     this.bitField0_ |= 128;
                     break;
                  }
                  case 64:
                     this.bitField0_ |= 256;
                     this.childHiddenState_ = input.v();
                     break;
                  // Tag 792 is 99*8+0, a varint. Its presence bit is 4, yet writeTo emits this
                  // field after field 8.
                  case 792:
                     // field 99 (Silhouette)
                     this.bitField0_ |= 4;
                     this.silhouette_ = input.v();
                     break;
                  // Any other tag is kept as an unknown field. When the handler returns false,
                  // reading stops without an error and everything read so far stays in the
                  // message.
                  default:
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches this partly filled object to the exception, so a caller can still
               // inspect the fields read before the error.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // A plain I/O error is wrapped, so callers only ever see
               // InvalidProtocolBufferException, still carrying the unfinished message.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               // Runs on success and failure alike. Even the unfinished message attached to an
               // exception therefore has its unknown fields stored and its extensions made
               // immutable.
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      /**
       * Static, so code can get the descriptor without an instance. It returns the same object as
       * the outer getMessageDescriptor.
       */
      public static final Descriptors.Descriptor getDescriptor() {
         return NonVisualGroupShapeDrawingPropsProtos.getMessageDescriptor();
      }

      /**
       * Makes sure the shared table is bound to this class and to Builder before returning it, so
       * reflection from either side works on first use.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessageV3.FieldAccessorTable table = NonVisualGroupShapeDrawingPropsProtos.getFieldAccessorTable();
         table.ensureFieldAccessorsInitialized(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.class, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder.class);
         return table;
      }

      /**
       * The has-methods read presence bits only. getLocks returns the default Locks instance when
       * the field was never set, so callers must check hasLocks to tell an unset field from an
       * empty one.
       */
      public boolean hasLocks() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Falls back to the default instance when locks_ is null, so this getter never returns null.
       */
      public LocksProtos.Locks getLocks() {
         return this.locks_ == null ? LocksProtos.Locks.getDefaultInstance() : this.locks_;
      }

      /**
       * On the immutable message this returns the same object as getLocks.
       */
      public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
         return this.locks_ == null ? LocksProtos.Locks.getDefaultInstance() : this.locks_;
      }

      public boolean hasIsSmartElement() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Returns false both when the field is unset and when it is set to false. hasIsSmartElement
       * tells the two cases apart.
       */
      public boolean getIsSmartElement() {
         return this.isSmartElement_;
      }

      public boolean hasSilhouette() {
         return (this.bitField0_ & 4) != 0;
      }

      public boolean getSilhouette() {
         return this.silhouette_;
      }

      public boolean hasGroupshapeType() {
         return (this.bitField0_ & 8) != 0;
      }

      /**
       * Raw stored number, which may lie outside the range of the GroupshapeType constants.
       */
      public int getGroupshapeTypeValue() {
         return this.groupshapeType_;
      }

      /**
       * Maps the stored number through valueOf. Numbers outside 0 to 4 give null there, and this
       * method turns that null into UNRECOGNIZED.
       */
      public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType getGroupshapeType() {
         NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType result = NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.valueOf(this.groupshapeType_);
         return result == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.UNRECOGNIZED : result;
      }

      /**
       * The remaining nested-message accessors follow the Locks pattern, using presence bits 16,
       * 32, 64 and 128.
       */
      public boolean hasSmartElement() {
         return (this.bitField0_ & 16) != 0;
      }

      public SmartElementProtos.SmartElement getSmartElement() {
         return this.smartElement_ == null ? SmartElementProtos.SmartElement.getDefaultInstance() : this.smartElement_;
      }

      public SmartElementProtos.SmartElementOrBuilder getSmartElementOrBuilder() {
         return this.smartElement_ == null ? SmartElementProtos.SmartElement.getDefaultInstance() : this.smartElement_;
      }

      public boolean hasSmartDiagram() {
         return (this.bitField0_ & 32) != 0;
      }

      public SmartDiagramProtos.SmartDiagram getSmartDiagram() {
         return this.smartDiagram_ == null ? SmartDiagramProtos.SmartDiagram.getDefaultInstance() : this.smartDiagram_;
      }

      public SmartDiagramProtos.SmartDiagramOrBuilder getSmartDiagramOrBuilder() {
         return this.smartDiagram_ == null ? SmartDiagramProtos.SmartDiagram.getDefaultInstance() : this.smartDiagram_;
      }

      public boolean hasStickyNote() {
         return (this.bitField0_ & 64) != 0;
      }

      public StickyNoteProtos.StickyNote getStickyNote() {
         return this.stickyNote_ == null ? StickyNoteProtos.StickyNote.getDefaultInstance() : this.stickyNote_;
      }

      public StickyNoteProtos.StickyNoteOrBuilder getStickyNoteOrBuilder() {
         return this.stickyNote_ == null ? StickyNoteProtos.StickyNote.getDefaultInstance() : this.stickyNote_;
      }

      public boolean hasStructure() {
         return (this.bitField0_ & 128) != 0;
      }

      public StructureProtos.Structure getStructure() {
         return this.structure_ == null ? StructureProtos.Structure.getDefaultInstance() : this.structure_;
      }

      public StructureProtos.StructureOrBuilder getStructureOrBuilder() {
         return this.structure_ == null ? StructureProtos.Structure.getDefaultInstance() : this.structure_;
      }

      /**
       * childHiddenState uses the highest presence bit, 256.
       */
      public boolean hasChildHiddenState() {
         return (this.bitField0_ & 256) != 0;
      }

      public boolean getChildHiddenState() {
         return this.childHiddenState_;
      }

      /**
       * Only the Structure submessage can make this message uninitialized. The answer is cached in
       * memoizedIsInitialized, so Structure is checked at most once per instance.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (this.hasStructure() && !this.getStructure().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes only the fields whose presence bit is set, in field-number order 1 to 8 and then
       * 99, followed by the unknown fields kept from parsing. Nested messages are written through
       * their getters, which never return null.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.L1(1, this.getLocks());
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.isSmartElement_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.h(3, this.groupshapeType_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.L1(4, this.getSmartElement());
         }

         if ((this.bitField0_ & 32) != 0) {
            output.L1(5, this.getSmartDiagram());
         }

         if ((this.bitField0_ & 64) != 0) {
            output.L1(6, this.getStickyNote());
         }

         if ((this.bitField0_ & 128) != 0) {
            output.L1(7, this.getStructure());
         }

         if ((this.bitField0_ & 256) != 0) {
            output.writeBool(8, this.childHiddenState_);
         }

         // Silhouette is written after field 8 even though its presence bit is 4, which keeps the
         // output in ascending field-number order.
         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(99, this.silhouette_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Sums the same fields writeTo emits and caches the total in memoizedSize, where -1 means
       * not yet computed. The cache stays correct because the fields never change after
       * construction.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.F0(1, this.getLocks());
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeBoolSize(2, this.isSmartElement_);
            }

            if ((this.bitField0_ & 8) != 0) {
               size += CodedOutputStream.k0(3, this.groupshapeType_);
            }

            if ((this.bitField0_ & 16) != 0) {
               size += CodedOutputStream.F0(4, this.getSmartElement());
            }

            if ((this.bitField0_ & 32) != 0) {
               size += CodedOutputStream.F0(5, this.getSmartDiagram());
            }

            if ((this.bitField0_ & 64) != 0) {
               size += CodedOutputStream.F0(6, this.getStickyNote());
            }

            if ((this.bitField0_ & 128) != 0) {
               size += CodedOutputStream.F0(7, this.getStructure());
            }

            if ((this.bitField0_ & 256) != 0) {
               size += CodedOutputStream.computeBoolSize(8, this.childHiddenState_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeBoolSize(99, this.silhouette_);
            }

            // Unknown fields add their own size, so the total matches the byte count writeTo
            // produces.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Two messages are equal when every field has the same presence, every present field has the
       * same value, and their unknown fields are equal. An unset field therefore never equals one
       * explicitly set to its default. Objects of any other type fall through to the superclass
       * comparison.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps)) {
            return super.equals(obj);
         } else {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps other = (NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps)obj;
            if (this.hasLocks() != other.hasLocks()) {
               return false;
            } else if (this.hasLocks() && !this.getLocks().equals(other.getLocks())) {
               return false;
            } else if (this.hasIsSmartElement() != other.hasIsSmartElement()) {
               return false;
            } else if (this.hasIsSmartElement() && this.getIsSmartElement() != other.getIsSmartElement()) {
               return false;
            } else if (this.hasSilhouette() != other.hasSilhouette()) {
               return false;
            } else if (this.hasSilhouette() && this.getSilhouette() != other.getSilhouette()) {
               return false;
            } else if (this.hasGroupshapeType() != other.hasGroupshapeType()) {
               return false;
            } else if (this.hasGroupshapeType() && this.groupshapeType_ != other.groupshapeType_) {
               return false;
            } else if (this.hasSmartElement() != other.hasSmartElement()) {
               return false;
            } else if (this.hasSmartElement() && !this.getSmartElement().equals(other.getSmartElement())) {
               return false;
            } else if (this.hasSmartDiagram() != other.hasSmartDiagram()) {
               return false;
            } else if (this.hasSmartDiagram() && !this.getSmartDiagram().equals(other.getSmartDiagram())) {
               return false;
            } else if (this.hasStickyNote() != other.hasStickyNote()) {
               return false;
            } else if (this.hasStickyNote() && !this.getStickyNote().equals(other.getStickyNote())) {
               return false;
            } else if (this.hasStructure() != other.hasStructure()) {
               return false;
            } else if (this.hasStructure() && !this.getStructure().equals(other.getStructure())) {
               return false;
            } else if (this.hasChildHiddenState() != other.hasChildHiddenState()) {
               return false;
            } else if (this.hasChildHiddenState() && this.getChildHiddenState() != other.getChildHiddenState()) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that comes out as 0
       * is recomputed on each call. Each present field mixes its field number and its value's hash
       * into the running value through HashCombiner. Fields are mixed in declaration order, so
       * silhouette comes third.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = getDescriptor().hashCode() + 779;
            if (this.hasLocks()) {
               hash = HashCombiner.combine(hash, 37, 1, 53) + this.getLocks().hashCode();
            }

            if (this.hasIsSmartElement()) {
               hash = HashCombiner.combine(hash, 37, 2, 53) + Internal.hashBoolean(this.getIsSmartElement());
            }

            if (this.hasSilhouette()) {
               hash = HashCombiner.combine(hash, 37, 99, 53) + Internal.hashBoolean(this.getSilhouette());
            }

            if (this.hasGroupshapeType()) {
               // Like equals, the hash uses the raw enum number, so the two agree for unrecognized
               // values.
               hash = HashCombiner.combine(hash, 37, 3, 53) + this.groupshapeType_;
            }

            if (this.hasSmartElement()) {
               hash = HashCombiner.combine(hash, 37, 4, 53) + this.getSmartElement().hashCode();
            }

            if (this.hasSmartDiagram()) {
               hash = HashCombiner.combine(hash, 37, 5, 53) + this.getSmartDiagram().hashCode();
            }

            if (this.hasStickyNote()) {
               hash = HashCombiner.combine(hash, 37, 6, 53) + this.getStickyNote().hashCode();
            }

            if (this.hasStructure()) {
               hash = HashCombiner.combine(hash, 37, 7, 53) + this.getStructure().hashCode();
            }

            if (this.hasChildHiddenState()) {
               hash = HashCombiner.combine(hash, 37, 8, 53) + Internal.hashBoolean(this.getChildHiddenState());
            }

            // Unknown fields are folded in last, consistent with equals comparing them.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Every byte-source overload passes its input to PARSER. The overloads without a registry
       * parse with no extensions registered.
       */
      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads go through parseWithIOException, so a read failure surfaces as an
       * IOException instead of being wrapped.
       */
      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a length prefix before the message body, so several messages can be stored back to
       * back in one stream.
       */
      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Returns a fresh empty builder, not one seeded from this message. Use toBuilder to start
       * from the current values.
       */
      public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * DEFAULT_INSTANCE.toBuilder detects the default instance by identity, so this returns an
       * empty Builder without any merge work.
       */
      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts empty and merges the prototype, so the builder holds every field the prototype has
       * set.
       */
      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder newBuilder(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Copies this message's set fields into a new Builder. The message itself stays unchanged.
       */
      public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder() : (new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder()).mergeFrom(this);
      }

      /**
       * The parent link lets changes in this builder notify an enclosing builder through
       * onChanged.
       */
      @Override
      public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder builder = new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder(parent);
         return builder;
      }

      public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps> parser() {
         return PARSER;
      }

      public Parser<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps> getParserForType() {
         return PARSER;
      }

      public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable mirror of the message, using the same presence-bit layout. A nested-message field
       * lives in the plain field until its field builder is created. From then on it lives only in
       * that field builder, the plain field is nulled, and every accessor checks the field builder
       * first.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder> implements NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder {
         private int bitField0_;
         private LocksProtos.Locks locks_;
         /**
          * Null until getLocksFieldBuilder runs. After that it holds the Locks value and locks_
          * stays null.
          */
         private SingleFieldBuilderV3<LocksProtos.Locks, LocksProtos.Locks.Builder, LocksProtos.LocksOrBuilder> locksBuilder_;
         private boolean isSmartElement_;
         private boolean silhouette_;
         private int groupshapeType_;
         private SmartElementProtos.SmartElement smartElement_;
         private SingleFieldBuilderV3<SmartElementProtos.SmartElement, SmartElementProtos.SmartElement.Builder, SmartElementProtos.SmartElementOrBuilder> smartElementBuilder_;
         private SmartDiagramProtos.SmartDiagram smartDiagram_;
         private SingleFieldBuilderV3<SmartDiagramProtos.SmartDiagram, SmartDiagramProtos.SmartDiagram.Builder, SmartDiagramProtos.SmartDiagramOrBuilder> smartDiagramBuilder_;
         private StickyNoteProtos.StickyNote stickyNote_;
         private SingleFieldBuilderV3<StickyNoteProtos.StickyNote, StickyNoteProtos.StickyNote.Builder, StickyNoteProtos.StickyNoteOrBuilder> stickyNoteBuilder_;
         private StructureProtos.Structure structure_;
         private SingleFieldBuilderV3<StructureProtos.Structure, StructureProtos.Structure.Builder, StructureProtos.StructureOrBuilder> structureBuilder_;
         private boolean childHiddenState_;

         /**
          * Returns the same descriptor as the message, so reflection sees one type for both.
          */
         public static final Descriptors.Descriptor getDescriptor() {
            return NonVisualGroupShapeDrawingPropsProtos.getMessageDescriptor();
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = NonVisualGroupShapeDrawingPropsProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.class, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder.class);
            return table;
         }

         /**
          * Starts empty, with the enum number at 0 (UNKNOWN) and no presence bits set.
          */
         private Builder() {
            this.groupshapeType_ = 0;
            this.maybeForceBuilderInitialization();
         }

         /**
          * Builder attached to a parent for nested editing. Its changes reach the parent through
          * onChanged.
          */
         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.groupshapeType_ = 0;
            this.maybeForceBuilderInitialization();
         }

         /**
          * The five field builders are created up front only when the library flag
          * alwaysUseFieldBuilders is set. Otherwise each one is created the first time it is
          * needed.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.getLocksFieldBuilder();
               this.getSmartElementFieldBuilder();
               this.getSmartDiagramFieldBuilder();
               this.getStickyNoteFieldBuilder();
               this.getStructureFieldBuilder();
            }

         }

         /**
          * Resets every field to its default and clears each presence bit. Masks such as -2, -3
          * and -5 are the complements of 1, 2 and 4; for example, bitField0_ 0b111 &= -3 leaves
          * 0b101. A field builder that already exists is kept and handled through its own call;
          * otherwise the plain field is nulled.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clear() {
            super.clear();
            if (this.locksBuilder_ == null) {
               this.locks_ = null;
            } else {
               this.locksBuilder_.c();
            }

            this.bitField0_ &= -2;
            this.isSmartElement_ = false;
            this.bitField0_ &= -3;
            this.silhouette_ = false;
            this.bitField0_ &= -5;
            this.groupshapeType_ = 0;
            this.bitField0_ &= -9;
            if (this.smartElementBuilder_ == null) {
               this.smartElement_ = null;
            } else {
               this.smartElementBuilder_.c();
            }

            this.bitField0_ &= -17;
            if (this.smartDiagramBuilder_ == null) {
               this.smartDiagram_ = null;
            } else {
               this.smartDiagramBuilder_.c();
            }

            this.bitField0_ &= -33;
            if (this.stickyNoteBuilder_ == null) {
               this.stickyNote_ = null;
            } else {
               this.stickyNoteBuilder_.c();
            }

            this.bitField0_ &= -65;
            if (this.structureBuilder_ == null) {
               this.structure_ = null;
            } else {
               this.structureBuilder_.c();
            }

            this.bitField0_ &= -129;
            this.childHiddenState_ = false;
            this.bitField0_ &= -257;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return NonVisualGroupShapeDrawingPropsProtos.getMessageDescriptor();
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getDefaultInstanceForType() {
            return NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance();
         }

         /**
          * Same as buildPartial, but throws when the result fails isInitialized, which here can
          * only happen through the Structure field.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps build() {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies each field whose presence bit is set into a new message and rebuilds the
          * message's presence bits from the same bits. Nested values come from the field builder
          * when one exists and from the plain field otherwise. onBuilt is called once the copy is
          * done.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps buildPartial() {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps result = new NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               if (this.locksBuilder_ == null) {
                  result.locks_ = this.locks_;
               } else {
                  result.locks_ = this.locksBuilder_.b();
               }

               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.isSmartElement_ = this.isSmartElement_;
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.silhouette_ = this.silhouette_;
               to_bitField0_ |= 4;
            }

            // Only the presence bit is conditional here; the number itself is copied
            // unconditionally below. When bit 8 is clear the number is 0, because every path that
            // changes it also sets the bit and every path that clears the bit resets it.
            if ((from_bitField0_ & 8) != 0) {
               to_bitField0_ |= 8;
            }

            result.groupshapeType_ = this.groupshapeType_;
            if ((from_bitField0_ & 16) != 0) {
               if (this.smartElementBuilder_ == null) {
                  result.smartElement_ = this.smartElement_;
               } else {
                  result.smartElement_ = this.smartElementBuilder_.b();
               }

               to_bitField0_ |= 16;
            }

            if ((from_bitField0_ & 32) != 0) {
               if (this.smartDiagramBuilder_ == null) {
                  result.smartDiagram_ = this.smartDiagram_;
               } else {
                  result.smartDiagram_ = this.smartDiagramBuilder_.b();
               }

               to_bitField0_ |= 32;
            }

            if ((from_bitField0_ & 64) != 0) {
               if (this.stickyNoteBuilder_ == null) {
                  result.stickyNote_ = this.stickyNote_;
               } else {
                  result.stickyNote_ = this.stickyNoteBuilder_.b();
               }

               to_bitField0_ |= 64;
            }

            if ((from_bitField0_ & 128) != 0) {
               if (this.structureBuilder_ == null) {
                  result.structure_ = this.structure_;
               } else {
                  result.structure_ = this.structureBuilder_.b();
               }

               to_bitField0_ |= 128;
            }

            if ((from_bitField0_ & 256) != 0) {
               result.childHiddenState_ = this.childHiddenState_;
               to_bitField0_ |= 256;
            }

            // The bits are rebuilt from scratch in to_bitField0_, so the message carries exactly
            // the builder's presence set at this moment.
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         @Override
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clone() {
            return super.clone();
         }

         /**
          * This override and the similar ones below only narrow the return type to Builder for
          * chaining; the behavior comes from the superclass.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         /**
          * Takes the typed path for messages of this type and the reflective superclass merge for
          * any other Message.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeFrom(Message other) {
            if (other instanceof NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps) {
               return this.mergeFrom((NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Merging the default instance is skipped outright. Otherwise nested messages present in
          * other are merged into any value already here, while scalar and enum fields present in
          * other overwrite. Fields that other leaves unset are untouched.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeFrom(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps other) {
            if (other == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasLocks()) {
                  this.mergeLocks(other.getLocks());
               }

               if (other.hasIsSmartElement()) {
                  this.setIsSmartElement(other.getIsSmartElement());
               }

               if (other.hasSilhouette()) {
                  this.setSilhouette(other.getSilhouette());
               }

               if (other.hasGroupshapeType()) {
                  this.setGroupshapeType(other.getGroupshapeType());
               }

               if (other.hasSmartElement()) {
                  this.mergeSmartElement(other.getSmartElement());
               }

               if (other.hasSmartDiagram()) {
                  this.mergeSmartDiagram(other.getSmartDiagram());
               }

               if (other.hasStickyNote()) {
                  this.mergeStickyNote(other.getStickyNote());
               }

               if (other.hasStructure()) {
                  this.mergeStructure(other.getStructure());
               }

               if (other.hasChildHiddenState()) {
                  this.setChildHiddenState(other.getChildHiddenState());
               }

               // Unknown fields from other are added to this builder's set rather than replacing
               // it, and then onChanged notifies any parent builder.
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Same rule as the message: only a present Structure that is not initialized makes the
          * builder incomplete. The answer is not cached here because the builder can still change.
          */
         public final boolean isInitialized() {
            return !this.hasStructure() || this.getStructure().isInitialized();
         }

         /**
          * Parses a whole message first and then merges it, so fields read from the stream land on
          * top of this builder's values. If parsing fails, whatever parsedMessage holds when the
          * finally block runs is still merged before the exception propagates. A failed read can
          * therefore leave the builder partly updated.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps parsedMessage = null;

            try {
               parsedMessage = (NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps)NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps)e.b();
               throw e.o();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasLocks() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Reads through the field builder once one exists, because locks_ is null from then on.
          */
         public LocksProtos.Locks getLocks() {
            if (this.locksBuilder_ == null) {
               return this.locks_ == null ? LocksProtos.Locks.getDefaultInstance() : this.locks_;
            } else {
               return this.locksBuilder_.f();
            }
         }

         /**
          * Replaces the value rather than merging. A null value throws NullPointerException when
          * no field builder exists; when one exists, the value goes to it instead. The presence
          * bit is set on both paths.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setLocks(LocksProtos.Locks value) {
            if (this.locksBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.locks_ = value;
               this.onChanged();
            } else {
               this.locksBuilder_.j(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Takes the built result at call time, so later edits to builderForValue do not reach
          * this builder.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setLocks(LocksProtos.Locks.Builder builderForValue) {
            if (this.locksBuilder_ == null) {
               this.locks_ = builderForValue.build();
               this.onChanged();
            } else {
               this.locksBuilder_.j(builderForValue.build());
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Without a field builder, a stored non-default value is merged with value into a new
          * partial Locks. When nothing useful is stored (bit clear, null or the default instance),
          * value is taken as is. For example, merging into an unset field just stores value, while
          * merging into an existing Locks keeps its fields unless value sets them.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeLocks(LocksProtos.Locks value) {
            if (this.locksBuilder_ == null) {
               if ((this.bitField0_ & 1) != 0 && this.locks_ != null && this.locks_ != LocksProtos.Locks.getDefaultInstance()) {
                  this.locks_ = LocksProtos.Locks.newBuilder(this.locks_).mergeFrom(value).buildPartial();
               } else {
                  this.locks_ = value;
               }

               this.onChanged();
            } else {
               this.locksBuilder_.h(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Drops the value and the presence bit, so a later getLocks returns the default instance.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearLocks() {
            if (this.locksBuilder_ == null) {
               this.locks_ = null;
               this.onChanged();
            } else {
               this.locksBuilder_.c();
            }

            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Marks the field present before returning the nested builder. Merely asking for it makes
          * hasLocks true, and Locks is then written out even if nothing is edited.
          */
         public LocksProtos.Locks.Builder getLocksBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (LocksProtos.Locks.Builder)this.getLocksFieldBuilder().e();
         }

         /**
          * Checks the field builder first, since locks_ is null once it exists.
          */
         public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
            if (this.locksBuilder_ != null) {
               return this.locksBuilder_.g();
            } else {
               return this.locks_ == null ? LocksProtos.Locks.getDefaultInstance() : this.locks_;
            }
         }

         /**
          * Created lazily from the current value, or from the default instance when unset, and
          * tied to this builder's parent. locks_ is then nulled, so the field builder is the only
          * holder of the value.
          */
         private SingleFieldBuilderV3<LocksProtos.Locks, LocksProtos.Locks.Builder, LocksProtos.LocksOrBuilder> getLocksFieldBuilder() {
            if (this.locksBuilder_ == null) {
               this.locksBuilder_ = new SingleFieldBuilderV3<>(this.getLocks(), this.getParentForChildren(), this.isClean());
               this.locks_ = null;
            }

            return this.locksBuilder_;
         }

         public boolean hasIsSmartElement() {
            return (this.bitField0_ & 2) != 0;
         }

         public boolean getIsSmartElement() {
            return this.isSmartElement_;
         }

         /**
          * Setting false still marks the field present, so it is written out and hasIsSmartElement
          * returns true.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setIsSmartElement(boolean value) {
            this.bitField0_ |= 2;
            this.isSmartElement_ = value;
            this.onChanged();
            return this;
         }

         /**
          * Clears bit 2 with mask -3, the complement of 2, and resets the value to false.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearIsSmartElement() {
            this.bitField0_ &= -3;
            this.isSmartElement_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSilhouette() {
            return (this.bitField0_ & 4) != 0;
         }

         public boolean getSilhouette() {
            return this.silhouette_;
         }

         /**
          * Silhouette uses presence bit 4 in the builder too, independent of its field number 99.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setSilhouette(boolean value) {
            this.bitField0_ |= 4;
            this.silhouette_ = value;
            this.onChanged();
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearSilhouette() {
            this.bitField0_ &= -5;
            this.silhouette_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasGroupshapeType() {
            return (this.bitField0_ & 8) != 0;
         }

         public int getGroupshapeTypeValue() {
            return this.groupshapeType_;
         }

         /**
          * Stores any int without checking it against GroupshapeType. For example, 9 is accepted:
          * getGroupshapeType then returns UNRECOGNIZED, while writeTo still writes the number 9.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setGroupshapeTypeValue(int value) {
            this.bitField0_ |= 8;
            this.groupshapeType_ = value;
            this.onChanged();
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType getGroupshapeType() {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType result = NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.valueOf(this.groupshapeType_);
            return result == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.UNRECOGNIZED : result;
         }

         /**
          * Stores the constant's wire number. Passing null throws NullPointerException, and
          * passing UNRECOGNIZED makes getNumber throw IllegalArgumentException.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setGroupshapeType(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.groupshapeType_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets the number to 0, which reads back as UNKNOWN, and clears presence bit 8 with
          * mask -9.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearGroupshapeType() {
            this.bitField0_ &= -9;
            this.groupshapeType_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasSmartElement() {
            return (this.bitField0_ & 16) != 0;
         }

         public SmartElementProtos.SmartElement getSmartElement() {
            if (this.smartElementBuilder_ == null) {
               return this.smartElement_ == null ? SmartElementProtos.SmartElement.getDefaultInstance() : this.smartElement_;
            } else {
               return this.smartElementBuilder_.f();
            }
         }

         /**
          * Follows the same set, merge, clear and lazy field-builder rules as the Locks field,
          * using presence bit 16 and clear mask -17.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setSmartElement(SmartElementProtos.SmartElement value) {
            if (this.smartElementBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.smartElement_ = value;
               this.onChanged();
            } else {
               this.smartElementBuilder_.j(value);
            }

            this.bitField0_ |= 16;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setSmartElement(SmartElementProtos.SmartElement.Builder builderForValue) {
            if (this.smartElementBuilder_ == null) {
               this.smartElement_ = builderForValue.build();
               this.onChanged();
            } else {
               this.smartElementBuilder_.j(builderForValue.build());
            }

            this.bitField0_ |= 16;
            return this;
         }

         /**
          * Merges only into a stored non-default value. An unset field, a null field or the
          * default instance is simply replaced by value.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeSmartElement(SmartElementProtos.SmartElement value) {
            if (this.smartElementBuilder_ == null) {
               if ((this.bitField0_ & 16) != 0 && this.smartElement_ != null && this.smartElement_ != SmartElementProtos.SmartElement.getDefaultInstance()) {
                  this.smartElement_ = SmartElementProtos.SmartElement.newBuilder(this.smartElement_).mergeFrom(value).buildPartial();
               } else {
                  this.smartElement_ = value;
               }

               this.onChanged();
            } else {
               this.smartElementBuilder_.h(value);
            }

            this.bitField0_ |= 16;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearSmartElement() {
            if (this.smartElementBuilder_ == null) {
               this.smartElement_ = null;
               this.onChanged();
            } else {
               this.smartElementBuilder_.c();
            }

            this.bitField0_ &= -17;
            return this;
         }

         /**
          * As with Locks, asking for this nested builder sets bit 16 and so makes the field
          * present.
          */
         public SmartElementProtos.SmartElement.Builder getSmartElementBuilder() {
            this.bitField0_ |= 16;
            this.onChanged();
            return (SmartElementProtos.SmartElement.Builder)this.getSmartElementFieldBuilder().e();
         }

         public SmartElementProtos.SmartElementOrBuilder getSmartElementOrBuilder() {
            if (this.smartElementBuilder_ != null) {
               return this.smartElementBuilder_.g();
            } else {
               return this.smartElement_ == null ? SmartElementProtos.SmartElement.getDefaultInstance() : this.smartElement_;
            }
         }

         /**
          * Once this is created, smartElement_ is nulled and every accessor reads through this
          * field builder.
          */
         private SingleFieldBuilderV3<SmartElementProtos.SmartElement, SmartElementProtos.SmartElement.Builder, SmartElementProtos.SmartElementOrBuilder> getSmartElementFieldBuilder() {
            if (this.smartElementBuilder_ == null) {
               this.smartElementBuilder_ = new SingleFieldBuilderV3<>(this.getSmartElement(), this.getParentForChildren(), this.isClean());
               this.smartElement_ = null;
            }

            return this.smartElementBuilder_;
         }

         public boolean hasSmartDiagram() {
            return (this.bitField0_ & 32) != 0;
         }

         public SmartDiagramProtos.SmartDiagram getSmartDiagram() {
            if (this.smartDiagramBuilder_ == null) {
               return this.smartDiagram_ == null ? SmartDiagramProtos.SmartDiagram.getDefaultInstance() : this.smartDiagram_;
            } else {
               return this.smartDiagramBuilder_.f();
            }
         }

         /**
          * SmartDiagram uses presence bit 32 and clear mask -33; otherwise it behaves like the
          * SmartElement accessors.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setSmartDiagram(SmartDiagramProtos.SmartDiagram value) {
            if (this.smartDiagramBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.smartDiagram_ = value;
               this.onChanged();
            } else {
               this.smartDiagramBuilder_.j(value);
            }

            this.bitField0_ |= 32;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setSmartDiagram(SmartDiagramProtos.SmartDiagram.Builder builderForValue) {
            if (this.smartDiagramBuilder_ == null) {
               this.smartDiagram_ = builderForValue.build();
               this.onChanged();
            } else {
               this.smartDiagramBuilder_.j(builderForValue.build());
            }

            this.bitField0_ |= 32;
            return this;
         }

         /**
          * Merges only into a stored non-default value. An unset field or the default instance is
          * replaced by value.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeSmartDiagram(SmartDiagramProtos.SmartDiagram value) {
            if (this.smartDiagramBuilder_ == null) {
               if ((this.bitField0_ & 32) != 0 && this.smartDiagram_ != null && this.smartDiagram_ != SmartDiagramProtos.SmartDiagram.getDefaultInstance()) {
                  this.smartDiagram_ = SmartDiagramProtos.SmartDiagram.newBuilder(this.smartDiagram_).mergeFrom(value).buildPartial();
               } else {
                  this.smartDiagram_ = value;
               }

               this.onChanged();
            } else {
               this.smartDiagramBuilder_.h(value);
            }

            this.bitField0_ |= 32;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearSmartDiagram() {
            if (this.smartDiagramBuilder_ == null) {
               this.smartDiagram_ = null;
               this.onChanged();
            } else {
               this.smartDiagramBuilder_.c();
            }

            this.bitField0_ &= -33;
            return this;
         }

         /**
          * Sets bit 32 before handing out the nested builder, so the field counts as present from
          * then on.
          */
         public SmartDiagramProtos.SmartDiagram.Builder getSmartDiagramBuilder() {
            this.bitField0_ |= 32;
            this.onChanged();
            return (SmartDiagramProtos.SmartDiagram.Builder)this.getSmartDiagramFieldBuilder().e();
         }

         public SmartDiagramProtos.SmartDiagramOrBuilder getSmartDiagramOrBuilder() {
            if (this.smartDiagramBuilder_ != null) {
               return this.smartDiagramBuilder_.g();
            } else {
               return this.smartDiagram_ == null ? SmartDiagramProtos.SmartDiagram.getDefaultInstance() : this.smartDiagram_;
            }
         }

         private SingleFieldBuilderV3<SmartDiagramProtos.SmartDiagram, SmartDiagramProtos.SmartDiagram.Builder, SmartDiagramProtos.SmartDiagramOrBuilder> getSmartDiagramFieldBuilder() {
            if (this.smartDiagramBuilder_ == null) {
               this.smartDiagramBuilder_ = new SingleFieldBuilderV3<>(this.getSmartDiagram(), this.getParentForChildren(), this.isClean());
               this.smartDiagram_ = null;
            }

            return this.smartDiagramBuilder_;
         }

         public boolean hasStickyNote() {
            return (this.bitField0_ & 64) != 0;
         }

         public StickyNoteProtos.StickyNote getStickyNote() {
            if (this.stickyNoteBuilder_ == null) {
               return this.stickyNote_ == null ? StickyNoteProtos.StickyNote.getDefaultInstance() : this.stickyNote_;
            } else {
               return this.stickyNoteBuilder_.f();
            }
         }

         /**
          * StickyNote uses presence bit 64 and clear mask -65, with the same set and merge rules
          * as the other nested fields.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setStickyNote(StickyNoteProtos.StickyNote value) {
            if (this.stickyNoteBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.stickyNote_ = value;
               this.onChanged();
            } else {
               this.stickyNoteBuilder_.j(value);
            }

            this.bitField0_ |= 64;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setStickyNote(StickyNoteProtos.StickyNote.Builder builderForValue) {
            if (this.stickyNoteBuilder_ == null) {
               this.stickyNote_ = builderForValue.build();
               this.onChanged();
            } else {
               this.stickyNoteBuilder_.j(builderForValue.build());
            }

            this.bitField0_ |= 64;
            return this;
         }

         /**
          * Merges into a stored non-default StickyNote; otherwise value replaces whatever is
          * stored.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeStickyNote(StickyNoteProtos.StickyNote value) {
            if (this.stickyNoteBuilder_ == null) {
               if ((this.bitField0_ & 64) != 0 && this.stickyNote_ != null && this.stickyNote_ != StickyNoteProtos.StickyNote.getDefaultInstance()) {
                  this.stickyNote_ = StickyNoteProtos.StickyNote.newBuilder(this.stickyNote_).mergeFrom(value).buildPartial();
               } else {
                  this.stickyNote_ = value;
               }

               this.onChanged();
            } else {
               this.stickyNoteBuilder_.h(value);
            }

            this.bitField0_ |= 64;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearStickyNote() {
            if (this.stickyNoteBuilder_ == null) {
               this.stickyNote_ = null;
               this.onChanged();
            } else {
               this.stickyNoteBuilder_.c();
            }

            this.bitField0_ &= -65;
            return this;
         }

         /**
          * Sets bit 64 before returning the nested builder, so the field becomes present even if
          * the builder is never edited.
          */
         public StickyNoteProtos.StickyNote.Builder getStickyNoteBuilder() {
            this.bitField0_ |= 64;
            this.onChanged();
            return (StickyNoteProtos.StickyNote.Builder)this.getStickyNoteFieldBuilder().e();
         }

         public StickyNoteProtos.StickyNoteOrBuilder getStickyNoteOrBuilder() {
            if (this.stickyNoteBuilder_ != null) {
               return this.stickyNoteBuilder_.g();
            } else {
               return this.stickyNote_ == null ? StickyNoteProtos.StickyNote.getDefaultInstance() : this.stickyNote_;
            }
         }

         private SingleFieldBuilderV3<StickyNoteProtos.StickyNote, StickyNoteProtos.StickyNote.Builder, StickyNoteProtos.StickyNoteOrBuilder> getStickyNoteFieldBuilder() {
            if (this.stickyNoteBuilder_ == null) {
               this.stickyNoteBuilder_ = new SingleFieldBuilderV3<>(this.getStickyNote(), this.getParentForChildren(), this.isClean());
               this.stickyNote_ = null;
            }

            return this.stickyNoteBuilder_;
         }

         public boolean hasStructure() {
            return (this.bitField0_ & 128) != 0;
         }

         public StructureProtos.Structure getStructure() {
            if (this.structureBuilder_ == null) {
               return this.structure_ == null ? StructureProtos.Structure.getDefaultInstance() : this.structure_;
            } else {
               return this.structureBuilder_.f();
            }
         }

         /**
          * Structure uses bit 128. It is the field isInitialized checks, so the Structure stored
          * here decides whether build throws.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setStructure(StructureProtos.Structure value) {
            if (this.structureBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.structure_ = value;
               this.onChanged();
            } else {
               this.structureBuilder_.j(value);
            }

            this.bitField0_ |= 128;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setStructure(StructureProtos.Structure.Builder builderForValue) {
            if (this.structureBuilder_ == null) {
               this.structure_ = builderForValue.build();
               this.onChanged();
            } else {
               this.structureBuilder_.j(builderForValue.build());
            }

            this.bitField0_ |= 128;
            return this;
         }

         /**
          * A merged Structure is built with buildPartial, so an uninitialized result is accepted
          * here and only rejected later by build.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeStructure(StructureProtos.Structure value) {
            if (this.structureBuilder_ == null) {
               if ((this.bitField0_ & 128) != 0 && this.structure_ != null && this.structure_ != StructureProtos.Structure.getDefaultInstance()) {
                  this.structure_ = StructureProtos.Structure.newBuilder(this.structure_).mergeFrom(value).buildPartial();
               } else {
                  this.structure_ = value;
               }

               this.onChanged();
            } else {
               this.structureBuilder_.h(value);
            }

            this.bitField0_ |= 128;
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearStructure() {
            if (this.structureBuilder_ == null) {
               this.structure_ = null;
               this.onChanged();
            } else {
               this.structureBuilder_.c();
            }

            this.bitField0_ &= -129;
            return this;
         }

         /**
          * Handing out this nested builder marks Structure present, so the Structure that
          * isInitialized sees is whatever this builder holds when build runs.
          */
         public StructureProtos.Structure.Builder getStructureBuilder() {
            this.bitField0_ |= 128;
            this.onChanged();
            return (StructureProtos.Structure.Builder)this.getStructureFieldBuilder().e();
         }

         public StructureProtos.StructureOrBuilder getStructureOrBuilder() {
            if (this.structureBuilder_ != null) {
               return this.structureBuilder_.g();
            } else {
               return this.structure_ == null ? StructureProtos.Structure.getDefaultInstance() : this.structure_;
            }
         }

         private SingleFieldBuilderV3<StructureProtos.Structure, StructureProtos.Structure.Builder, StructureProtos.StructureOrBuilder> getStructureFieldBuilder() {
            if (this.structureBuilder_ == null) {
               this.structureBuilder_ = new SingleFieldBuilderV3<>(this.getStructure(), this.getParentForChildren(), this.isClean());
               this.structure_ = null;
            }

            return this.structureBuilder_;
         }

         public boolean hasChildHiddenState() {
            return (this.bitField0_ & 256) != 0;
         }

         public boolean getChildHiddenState() {
            return this.childHiddenState_;
         }

         /**
          * Bit 256 is the highest presence bit, and clearing it uses mask -257.
          */
         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setChildHiddenState(boolean value) {
            this.bitField0_ |= 256;
            this.childHiddenState_ = value;
            this.onChanged();
            return this;
         }

         public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder clearChildHiddenState() {
            this.bitField0_ &= -257;
            this.childHiddenState_ = false;
            this.onChanged();
            return this;
         }

         /**
          * Replaces the whole unknown-field set, whereas mergeUnknownFields below adds to it.
          */
         public final NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }

      /**
       * Wire numbers 0 to 4 map to the five named constants. UNRECOGNIZED (-1) never appears on
       * the wire; it only stands in for numbers outside that range when they are read through
       * getGroupshapeType.
       */
      public static enum GroupshapeType implements ProtocolMessageEnum {
         UNKNOWN(0),
         STICKYNOTE(1),
         SMART_ELEMENT(2),
         SMART_DIAGRAM(3),
         STRUCTURE(4),
         UNRECOGNIZED(-1);

         public static final int UNKNOWN_VALUE = 0;
         public static final int STICKYNOTE_VALUE = 1;
         public static final int SMART_ELEMENT_VALUE = 2;
         public static final int SMART_DIAGRAM_VALUE = 3;
         public static final int STRUCTURE_VALUE = 4;
         /**
          * Number-to-constant lookup that returns forNumber's result, so unknown numbers give
          * null.
          */
         private static final Internal.EnumLiteMap<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType> internalValueMap = new Internal.EnumLiteMap<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType>() {
            @Override
            public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType findValueByNumber(int number) {
               return NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType.forNumber(number);
            }
         };
         /**
          * Filled once from values() in the static block, so valueOf indexes a cached array
          * instead of cloning a new one on each call.
          */
         private static final NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType[] VALUES;
         private final int value;

         /**
          * Throws for UNRECOGNIZED because it has no wire number. Code holding an unknown value
          * should read getGroupshapeTypeValue instead.
          */
         public final int getNumber() {
            if (this == UNRECOGNIZED) {
               throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
               return this.value;
            }
         }

         /**
          * Deprecated alias of forNumber, with the same null result for unknown numbers.
          */
         @Deprecated
         public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType valueOf(int value) {
            return forNumber(value);
         }

         /**
          * Returns null, not UNRECOGNIZED, for any number outside 0 to 4, such as -1 or 5. Callers
          * map null to UNRECOGNIZED themselves.
          */
         public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType forNumber(int value) {
            switch (value) {
               case 0:
                  return UNKNOWN;
               case 1:
                  return STICKYNOTE;
               case 2:
                  return SMART_ELEMENT;
               case 3:
                  return SMART_DIAGRAM;
               case 4:
                  return STRUCTURE;
               default:
                  return null;
            }
         }

         public static Internal.EnumLiteMap<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType> internalGetValueMap() {
            return internalValueMap;
         }

         /**
          * Throws IllegalStateException for UNRECOGNIZED. Other constants are looked up by
          * ordinal, which equals their wire number for 0 to 4 in this declaration order.
          */
         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
               throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            } else {
               return (Descriptors.EnumValueDescriptor)getDescriptor().n().get(this.ordinal());
            }
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         /**
          * Reached through the message descriptor, so it depends on the outer static initializer
          * having run.
          */
         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDescriptor().m().get(0);
         }

         /**
          * Rejects a descriptor that belongs to another enum type with IllegalArgumentException.
          */
         public static NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.d != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return desc.a == -1 ? UNRECOGNIZED : VALUES[desc.a];
            }
         }

         /**
          * Each constant keeps its wire number. UNRECOGNIZED keeps -1, which getNumber refuses to
          * return.
          */
         private GroupshapeType(int value) {
            this.value = value;
         }

         static {
            VALUES = values();
         }
      }
   }

   /**
    * Read-only view implemented by both the message and Builder, so code can read either one
    * without building. Each nested-field getter returns the stored value or the default instance,
    * never null.
    */
   public interface NonVisualGroupShapeDrawingPropsOrBuilder extends MessageOrBuilder {
      boolean hasLocks();

      LocksProtos.Locks getLocks();

      LocksProtos.LocksOrBuilder getLocksOrBuilder();

      boolean hasIsSmartElement();

      boolean getIsSmartElement();

      boolean hasSilhouette();

      boolean getSilhouette();

      /**
       * hasGroupshapeType reports presence, getGroupshapeTypeValue gives the raw number, and
       * getGroupshapeType gives the matching constant or UNRECOGNIZED.
       */
      boolean hasGroupshapeType();

      int getGroupshapeTypeValue();

      NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.GroupshapeType getGroupshapeType();

      boolean hasSmartElement();

      SmartElementProtos.SmartElement getSmartElement();

      SmartElementProtos.SmartElementOrBuilder getSmartElementOrBuilder();

      boolean hasSmartDiagram();

      SmartDiagramProtos.SmartDiagram getSmartDiagram();

      SmartDiagramProtos.SmartDiagramOrBuilder getSmartDiagramOrBuilder();

      boolean hasStickyNote();

      StickyNoteProtos.StickyNote getStickyNote();

      StickyNoteProtos.StickyNoteOrBuilder getStickyNoteOrBuilder();

      boolean hasStructure();

      StructureProtos.Structure getStructure();

      StructureProtos.StructureOrBuilder getStructureOrBuilder();

      boolean hasChildHiddenState();

      boolean getChildHiddenState();
   }
}
