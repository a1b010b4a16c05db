/*
 * Serializes MeetingActionMessage2 under the HandleParticipantLimitExceededResponse serial name as
 * a five-element structure. serialize and deserialize follow the same index-and-bitmask protocol
 * as the other generated serializers. switchToViewer is the one optional element. It is a
 * non-nullable Boolean, written only when true or when the format asks for defaults, and it is
 * false when absent on decode. The other four elements are nullable and must be present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HandleParticipantLimitExceededResponseSerializer : GeneratedSerializer<MeetingActionMessage2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleParticipantLimitExceededResponse", this, 5).apply {
            addElement("conferenceId", false)
            addElement("sessionId", false)
            // The flag true marks this element as optional, which is why bit 4 is left out of the
            // required mask.
            addElement("switchToViewer", true)
            addElement("messageTime", false)
            addElement("actionid", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MeetingActionMessage2
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.sessionId)
        // For example, if switchToViewer is false and the format does not encode defaults, the key
        // is omitted. Decoding such input then gives false again.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.switchToViewer) {
            output.encodeBooleanElement(serialDesc, 2, value.switchToViewer)
        }
        output.encodeNullableSerializableElement(serialDesc, 3, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.actionId)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): MeetingActionMessage2 {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Initialised to false so that an absent switchToViewer key decodes as false.
        var switchToViewer = false
        var conferenceId: String? = null
        var sessionId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var decoding = true
        var seenFlags = 0
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    conferenceId = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, conferenceId)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    sessionId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, sessionId)
                    seenFlags = seenFlags or 2
                }
                2 -> {
                    switchToViewer = input.decodeBooleanElement(serialDesc, 2)
                    seenFlags = seenFlags or 4
                }
                3 -> {
                    messageTime = input.decodeNullableSerializableElement(serialDesc, 3, LongSerializer, messageTime)
                    seenFlags = seenFlags or 8
                }
                4 -> {
                    actionId = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, actionId)
                    seenFlags = seenFlags or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // The required mask 27 is 1+2+8+16, which leaves out bit 4 for switchToViewer. For
        // example, input lacking only switchToViewer gives 27 and passes. Input lacking sessionId
        // gives 29, and 29 and 27 is 25, which is not 27, so it throws.
        if (27 != (seenFlags and 27)) kotlinx.serialization.internal.throwMissingFieldException(seenFlags, 27, descriptor)
        return MeetingActionMessage2(conferenceId, sessionId, switchToViewer, messageTime, actionId)
    }

    /**
     * Slot 2 is the non-nullable BooleanSerializer, matching encodeBooleanElement and
     * decodeBooleanElement. The other four slots are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, LongSerializer.nullable, StringSerializer.nullable)
}
