/*
 * Encodes and decodes a ConferenceMessage as a five-field structure under its own serial name,
 * writing and reading each field by index. The descriptor, serialize, deserialize and
 * childSerializers must all agree on that index order, so changing one means changing all four.
 * Every field is nullable but required: decoding records which indices arrived and fails if any
 * key is absent, while an explicit null still counts as present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object HandleUserAddedInGlobalPinResponseSerializer : GeneratedSerializer<ConferenceMessage> {
    /**
     * The false flag marks each element as not optional, and the order of these calls fixes the
     * indices 0 to 4 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUserAddedInGlobalPinResponse", this, 5).apply {
        addElement("conferenceId", false)
        addElement("module", false)
        addElement("userId", false)
        addElement("messageTime", false)
        addElement("actionUserId", false)
    }

    override fun serialize(encoder: Encoder, value: ConferenceMessage) {
        val output = encoder.beginStructure(descriptor)
        // Nullable element encoding writes each field even when it is null, so every output
        // carries all five keys and can pass the required-field check in deserialize.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.module)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userId)
        output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.actionUserId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConferenceMessage {
        val input = decoder.beginStructure(descriptor)

        // Bit i of seen records that element i was read; for example, input holding only
        // conferenceId, module and userId leaves seen at 0x7, which fails the 0x1f check below.
        var seen = 0
        var conferenceId: String? = null
        var module: String? = null
        var userId: String? = null
        var messageTime: Long? = null
        var actionUserId: String? = null

        var isNotSerializationCompleted = true
        while (isNotSerializationCompleted) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isNotSerializationCompleted = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated key replaces
                    // the earlier value.
                    conferenceId = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), conferenceId)
                    seen = seen or 0x1
                }
                1 -> {
                    module = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), module)
                    seen = seen or 0x2
                }
                2 -> {
                    userId = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), userId)
                    seen = seen or 0x4
                }
                3 -> {
                    messageTime = input.decodeNullableSerializableElement(descriptor, index, Long.serializer(), messageTime)
                    seen = seen or 0x8
                }
                4 -> {
                    actionUserId = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), actionUserId)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Every element is required, so any missing one fails the decode.
        if (seen and 0x1f != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        // Arguments follow the descriptor indices, so messageTime is the fourth positional value.
        return ConferenceMessage(conferenceId, module, userId, messageTime, actionUserId)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable)
    }

}
