/*
 * Hand-written kotlinx.serialization serializer that maps ConferenceActionEvent to a structure of
 * six elements. The descriptor fixes each element's name and index. serialize writes the
 * properties in that index order, while deserialize reads elements in any order and records each
 * index it sees in a bit mask before building the event. Every element must be present, though
 * each may be null. The file-level suppression and the opt-in allow use of the library's internal
 * generated-serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object HandleNewSpeakerResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<ConferenceActionEvent> {
    /**
     * The element count 6 must equal the number of addElement calls, and each element's position
     * here is its index in serialize and deserialize.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleNewSpeakerRequestResponse", this, 6
    ).apply {
            // false marks the element as required, so decoding fails if its key is absent.
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("module", false)
            addElement("requesterId", false)
            addElement("requesterSessionId", false)
            // The key is written and read as lowercase "actionid", while the property is actionId.
            addElement("actionid", false)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ConferenceActionEvent) {
        val output = encoder.beginStructure(descriptor)
            // Each element is written even when its value is null.
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.messageTime)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.module)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.requesterId)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.requesterSessionId)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.actionId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ConferenceActionEvent {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when index i is decoded; for example, a missing requesterId leaves
        // 1|2|4|16|32 = 55, and 55 and 63 is not 63, so decoding throws.
        var bitMask = 0
        var conferenceId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var requesterId: String? = null
        var requesterSessionId: String? = null
        var actionId: String? = null
        var loopFlag = true

        while (loopFlag) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loopFlag = false
                // The current value is passed in as the previous value, which matters only when a
                // key repeats.
                0 -> { conferenceId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), conferenceId); bitMask = bitMask or 1 }
                1 -> { messageTime = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), messageTime); bitMask = bitMask or 2 }
                2 -> { module = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), module); bitMask = bitMask or 4 }
                3 -> { requesterId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), requesterId); bitMask = bitMask or 8 }
                4 -> { requesterSessionId = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), requesterSessionId); bitMask = bitMask or 16 }
                5 -> { actionId = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), actionId); bitMask = bitMask or 32 }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        if (63 != (bitMask and 63)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 63, descriptor)
        return ConferenceActionEvent(conferenceId, messageTime, module, requesterId, requesterSessionId, actionId, )
    }

    /**
     * The array order must match the element indexes, and every entry is nullable to mirror the
     * nullable properties.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
