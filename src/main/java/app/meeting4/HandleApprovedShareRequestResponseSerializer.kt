/*
 * Converts ConferenceActionEvent2 to and from a seven-element structure, following the shape of a
 * plugin-generated serializer. The shared descriptor fixes each element's name and index (0 to 6).
 * serialize writes the fields in that index order. deserialize accepts them in whatever order the
 * decoder yields and records each one in a bit mask. childSerializers supplies nullable element
 * serializers in the same index order, so all four parts must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object HandleApprovedShareRequestResponseSerializer : GeneratedSerializer<ConferenceActionEvent2> {
  /**
   * Every element is declared non-optional, so deserialize requires each key to be present, even
   * though its value may be null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleApprovedShareRequestResponse", this, 7).apply {
    addElement("conferenceId", isOptional = false)
    addElement("messageTime", isOptional = false)
    addElement("module", isOptional = false)
    addElement("userId", isOptional = false)
    addElement("rejectedUserIds", isOptional = false)
    addElement("actionUserId", isOptional = false)
    addElement("type", isOptional = false)
  }

  override fun serialize(encoder: Encoder, `value`: ConferenceActionEvent2) {
    val compositeOutput = encoder.beginStructure(descriptor)

    // Each field is written through a nullable serializer, so a null value is encoded as an
    // explicit null rather than left out.
    compositeOutput.encodeNullableSerializableElement(descriptor, 0, serializer = String.serializer(), value = `value`.conferenceId)
    compositeOutput.encodeNullableSerializableElement(descriptor, 1, serializer = Long.serializer(), value = `value`.messageTime)
    compositeOutput.encodeNullableSerializableElement(descriptor, 2, serializer = String.serializer(), value = `value`.module)
    compositeOutput.encodeNullableSerializableElement(descriptor, 3, serializer = String.serializer(), value = `value`.userId)
    compositeOutput.apply {
      // lazyOf wraps an already-built value, so .value returns this list serializer at once. The
      // cast only narrows the generic type.
      val serializer = lazyOf(kotlinx.serialization.builtins.ListSerializer(String.serializer()))
      @Suppress("UNCHECKED_CAST")
      encodeNullableSerializableElement(descriptor, 4, serializer = serializer.value as SerializationStrategy<List<String>>, value = `value`.rejectedUserIds)
    }
    compositeOutput.encodeNullableSerializableElement(descriptor, 5, serializer = String.serializer(), value = `value`
        .actionUserId)
    compositeOutput.encodeNullableSerializableElement(descriptor, 6, serializer = String.serializer(), value = `value`.type)

    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ConferenceActionEvent2 {
    val compositeInput = decoder.beginStructure(descriptor)
    // Bit i is set once element i has been read. For example, after conferenceId, messageTime and
    // rejectedUserIds it holds 1 | 2 | 0x10 = 0x13.
    var seenMask = 0
    var conferenceId: String? = null
    var messageTime: Long? = null
    var module: String? = null
    var userId: String? = null
    var rejectedUserIds: List<String>? = null
    var actionUserId: String? = null
    var type: String? = null
    var reading = true
    // The loop runs until the decoder reports DECODE_DONE. If a key repeats, the later value
    // replaces the earlier one, and the earlier value is passed in as the previous value.
    while (reading) {
      when (val index = compositeInput.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> reading = false
        0 -> {
          // An explicit null still sets the bit, so "present but null" passes the check below,
          // while a missing key does not.
          conferenceId = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), conferenceId)
          seenMask = seenMask or 1
        }
        1 -> {
          messageTime = compositeInput.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), messageTime)
          seenMask = seenMask or 2
        }
        2 -> {
          module = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), module)
          seenMask = seenMask or 4
        }
        3 -> {
          userId = compositeInput.decodeNullableSerializableElement(descriptor, 3, String.serializer(), userId)
          seenMask = seenMask or 8
        }
        4 -> {
          @Suppress("UNCHECKED_CAST")
          rejectedUserIds = compositeInput.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.builtins.ListSerializer(String.serializer()) as DeserializationStrategy<List<String>>, rejectedUserIds)
          seenMask = seenMask or 0x10
        }
        5 -> {
          actionUserId = compositeInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), actionUserId)
          seenMask = seenMask or 0x20
        }
        6 -> {
          type = compositeInput.decodeNullableSerializableElement(descriptor, 6, String.serializer(), type)
          seenMask = seenMask or 0x40
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // 127 is 0x7F, all seven bits. If type is missing, the mask is 0x3F, and the exception is
    // raised with the mask and the descriptor so the missing name can be reported.
    if (127 != (seenMask and 127)) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 127, descriptor)
    // Arguments are positional and must follow the constructor's parameter order, which here
    // matches the descriptor's index order.
    return ConferenceActionEvent2(conferenceId, messageTime, module, userId, rejectedUserIds, actionUserId, type)
  }

  /**
   * The order must match the descriptor indices. Every entry is nullable because every field may
   * decode to null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val __serializer4 = lazyOf(kotlinx.serialization.builtins.ListSerializer(String.serializer()));
    @Suppress("UNCHECKED_CAST")
    return arrayOf(
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (__serializer4.value as KSerializer<List<String>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
  }
}
