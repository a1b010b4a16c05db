/*
 * Maps MeetingActionEvent3 to and from a five-key structure (conferenceId, messageTime, module,
 * cancelledUserId, actionid) with kotlinx.serialization. serialize writes each property at its
 * descriptor index, nulls included. deserialize reads keys in whatever order the format supplies
 * them and records each one in a bit mask. It builds the event only once every key has appeared.
 * The descriptor indices, the serializers in childSerializers and the constructor argument order
 * all have to line up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object HandleCancelledSpeakerRequestResponseSerializer : GeneratedSerializer<MeetingActionEvent3> {
    /**
     * Every element is marked non-optional, which is why deserialize requires all five bits; the
     * key for the action id is lower-case "actionid".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleCancelledSpeakerRequestResponse", this, 5).apply {
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("module", false)
            addElement("cancelledUserId", false)
            addElement("actionid", false)
        }

    override fun serialize(encoder: Encoder, value: MeetingActionEvent3) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        composite.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.messageTime)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.module)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cancelledUserId)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.actionId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MeetingActionEvent3 {
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set when element n has been read: 1, 2, 4, 8 and 0x10 for indices 0 to 4.
        var seen = 0
        var id: String? = null
        var time: Long? = null
        var module: String? = null
        var userId: String? = null
        var actionId: String? = null
        var input = true
        while (input) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> input = false                                                                       // DONE
                 0 -> { id = composite.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), id); seen = seen or 1 }
                 1 -> { time = composite.decodeNullableSerializableElement<Long>(descriptor, 1, Long.serializer(), time); seen = seen or 2 }
                 2 -> { module = composite.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), module); seen = seen or 4 }
                 3 -> { userId = composite.decodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), userId); seen = seen or 8 }
                 4 -> { actionId = composite.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), actionId); seen = seen or 0x10 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A key may carry null but may not be absent: without "module", seen is 1|2|8|16 = 27, and
        // 27 and 31 is 27, not 31, so the missing-field exception is thrown.
        if (31 != (seen and 31)) kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor)
        return MeetingActionEvent3(id, time, module, userId, actionId)
    }

    /**
     * Nullable serializers are listed in descriptor order; only index 1 is a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
