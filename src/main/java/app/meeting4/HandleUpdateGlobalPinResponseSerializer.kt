/*
 * Converts MeetingEvent to and from a five-element structure (conferenceId, module, userIds,
 * messageTime, actionUserId), and every element is written and read as nullable. serialize writes
 * all five in index order. deserialize reads whatever indices the decoder reports, keeps each
 * value in a local and records it in a bit mask, then passes the mask and the values to the
 * MeetingEvent constructor. In all three methods the userIds element uses entry 2 of
 * MeetingEvent.childSerializers, cast unchecked to a List<String> serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object HandleUpdateGlobalPinResponseSerializer : GeneratedSerializer<MeetingEvent> {
  /**
   * Element indexes follow the order of addElement, 0 to 4, and must match the indexes used in
   * serialize and deserialize. All five elements are marked required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUpdateGlobalPinResponse", this, 5).apply {
    addElement("conferenceId", isOptional = false)
    addElement("module", isOptional = false)
    addElement("userIds", isOptional = false)
    addElement("messageTime", isOptional = false)
    addElement("actionUserId", isOptional = false)
  }


  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: MeetingEvent) {
    val serialDesc = descriptor 
    encoder.beginStructure(serialDesc).run {
      encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.conferenceId)
      encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.module)
      encodeNullableSerializableElement(serialDesc, 2, MeetingEvent.childSerializers[2].value as SerializationStrategy<List<String>>, value.userIds)
      encodeNullableSerializableElement(serialDesc, 3, LongSerializer, value.messageTime)
      encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.actionUserId)
      endStructure(serialDesc)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): MeetingEvent {
    val serialDesc = descriptor 
    // Bit i is set once element i has been read. If the input holds only conferenceId and
    // messageTime, the mask ends as 0x1 or 0x8 = 0x9.
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: List<String>? = null
    var local3: Long? = null
    var local4: String? = null
    decoder.beginStructure(serialDesc).run {
      var index_4 = true
      while (index_4) {
        val index = decodeElementIndex(serialDesc)
        // An index of -1 means the decoder has no more elements, which ends the loop. Any index
        // outside 0 to 4 throws UnknownFieldException.
        when (index) {
          -1 -> index_4 = false
          
          0 -> {
            // The current local is passed as the previous value, so if a key repeats, the decoder
            // receives the earlier result.
            local0 = decodeNullableSerializableElement(serialDesc, 0, StringSerializer, local0)
            bitMask0 = bitMask0 or 0x1
          }
          
          1 -> {
            local1 = decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
            bitMask0 = bitMask0 or 0x2
          }
          
          2 -> {
            local2 = decodeNullableSerializableElement(serialDesc, 2, MeetingEvent.childSerializers[2].value as DeserializationStrategy<List<String>>, local2)
            bitMask0 = bitMask0 or 0x4
          }
          
          3 -> {
            local3 = decodeNullableSerializableElement(serialDesc, 3, LongSerializer, local3)
            bitMask0 = bitMask0 or 0x8
          }
          
          4 -> {
            local4 = decodeNullableSerializableElement(serialDesc, 4, StringSerializer, local4)
            bitMask0 = bitMask0 or 0x10
          }
          
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(serialDesc)
    }
    // The mask is passed along with the values. Elements that were absent arrive as null with
    // their bit clear.
    return MeetingEvent(bitMask0, local0, local1, local2, local3, local4)
  }

  /**
   * These are nullable forms of the same five serializers, in descriptor order.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, (MeetingEvent.childSerializers[2].value as KSerializer<List<String>>).nullable, LongSerializer.nullable, StringSerializer.nullable)
}
