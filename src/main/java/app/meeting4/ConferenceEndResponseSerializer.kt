/*
 * Converts ConferenceEndEvent to and from a six-element structure with kotlinx.serialization. The
 * descriptor fixes each key and index. serialize writes the properties by index, and deserialize
 * reads them back in any order, recording each index it sees in a bitmask. All six elements are
 * registered as required, so every key must be present even though its value may be null. The
 * descriptor, serialize, deserialize and childSerializers must all keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ConferenceEndResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ConferenceEndEvent> {
  /**
   * The element count of 6 must equal the number of addElement calls below.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleConferenceEndResponse", this, 6).apply {
    // Keys do not always match property names: endTime is stored under "endtime", endReason under
    // "endreason" and actionId under "actionid".
    addElement("conferenceId", false)
    addElement("module", false)
    addElement("endtime", false)
    addElement("endreason", false)
    addElement("messageTime", false)
    addElement("actionid", false)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ConferenceEndEvent) {
    val desc = descriptor
    val compositeEncoder = encoder.beginStructure(desc)
    // A null property is still written, as an explicit null, because no element is optional.
    compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.conferenceId)
    compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.module)
    compositeEncoder.encodeNullableSerializableElement(desc, 2, Long.serializer(), value.endTime)
    compositeEncoder.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.endReason)
    compositeEncoder.encodeNullableSerializableElement(desc, 4, Long.serializer(), value.messageTime)
    compositeEncoder.encodeNullableSerializableElement(desc, 5, String.serializer(), value.actionId)
    compositeEncoder.endStructure(desc)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ConferenceEndEvent {
    val desc = descriptor
    val compositeDecoder = decoder.beginStructure(desc)
    // Bit n is set when index n is read, from 0x1 for conferenceId to 0x20 for actionId. Seeing
    // all six gives 0x3f.
    var bitField0 = 0
    var conferenceId_: String? = null
    var module_: String? = null
    var endTime_: Long? = null
    var endReason_: Int? = null
    var messageTime_: Long? = null
    var actionId_: String? = null
    var end = false
    while (!end) {
      // Elements may arrive in any order. An index outside 0..5 throws UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(desc)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> end = true
        0 -> {
          conferenceId_ = compositeDecoder.decodeNullableSerializableElement(desc, 0, String.serializer(), conferenceId_)
          bitField0 = bitField0 or 0x1
        }
        1 -> {
          module_ = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), module_)
          bitField0 = bitField0 or 0x2
        }
        2 -> {
          endTime_ = compositeDecoder.decodeNullableSerializableElement(desc, 2, Long.serializer(), endTime_)
          bitField0 = bitField0 or 0x4
        }
        3 -> {
          endReason_ = compositeDecoder.decodeNullableSerializableElement(desc, 3, Int.serializer(), endReason_)
          bitField0 = bitField0 or 0x8
        }
        4 -> {
          messageTime_ = compositeDecoder.decodeNullableSerializableElement(desc, 4, Long.serializer(), messageTime_)
          bitField0 = bitField0 or 0x10
        }
        5 -> {
          actionId_ = compositeDecoder.decodeNullableSerializableElement(desc, 5, String.serializer(), actionId_)
          bitField0 = bitField0 or 0x20
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(desc)
    // Every element is required
    if (0x3f != (bitField0 and 0x3f)) {
      // Example: if "endreason" is absent, bitField0 is 0x37, which differs from 0x3f, so the
      // missing-field exception names that element.
      kotlinx.serialization.internal.throwMissingFieldException(bitField0, 0x3f, desc)
    }
    return ConferenceEndEvent(
            conferenceId = conferenceId_,
            module = module_,
            endTime = endTime_,
            endReason = endReason_,
            messageTime = messageTime_,
            actionId = actionId_,
    )
  }

  /**
   * Each entry matches the descriptor index at the same position and is nullable, like the
   * properties.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(String.serializer().nullable,
          String.serializer().nullable,
          Long.serializer().nullable,
          Int.serializer().nullable,
          Long.serializer().nullable,
          String.serializer().nullable)
  }
}
