/*
 * Reads and writes HandleLayoutSwitchResponse as a four-element structure through the composite
 * encoder and decoder. The descriptor fixes the element names and their indices 0 to 3, which
 * childSerializers, deserialize and serialize must all follow in the same order. Decoding collects
 * each value in a local and records in a bitmask which keys appeared. It fails unless all four
 * were seen, and encoding passes all four values, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HandleLayoutSwitchResponseSerializer : GeneratedSerializer<HandleLayoutSwitchResponse> {
    /**
     * All four elements are registered as not optional, which is why deserialize demands every
     * key; the wire key actionid feeds the actionId property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleLayoutSwitchResponse", this, 4).apply {
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("actionUserId", false)
            addElement("actionid", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer serves the three string slots; the array order must match
        // the descriptor indices, with the Long at index 1.
        val stringSerializer = String.serializer().nullable
        return arrayOf(
            stringSerializer,
            Long.serializer().nullable,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HandleLayoutSwitchResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var conferenceId: String? = null
        var messageTime: Long? = null
        var actionUserId: String? = null
        var actionId: String? = null

        var flag = true
        // Bit n of seen is set once element n has been decoded, so 15 means all four were present.
        var seen = 0
        while (flag) {
            // DECODE_DONE ends the loop; indices 0 to 3 map to the descriptor elements and any
            // other index throws UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Passing the current value as the previous one means a repeated key replaces
                    // the earlier value; an explicit null still counts as seen.
                    conferenceId = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        conferenceId
                    )
                    seen = seen or 1
                }

                1 -> {
                    messageTime = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Long.serializer(),
                        messageTime
                    )
                    seen = seen or 2
                }

                2 -> {
                    actionUserId = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        actionUserId
                    )
                    seen = seen or 4
                }

                3 -> {
                    actionId = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        actionId
                    )
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // For input with only conferenceId, messageTime and actionUserId, seen is 1|2|4 = 7, and 7
        // and 15 is 7, not 15, so the check below throws a missing-field error.
        composite.endStructure(descriptor)
        // Every element is required; the fields follow in descriptor order.
        if (15 != (seen and 15)) kotlinx.serialization.internal.throwMissingFieldException(seen, 15, descriptor)
        // Values go to the constructor positionally in descriptor order, so reordering its
        // parameters or the descriptor breaks the mapping.
        return HandleLayoutSwitchResponse(
            conferenceId,
            messageTime,
            actionUserId,
            actionId
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: HandleLayoutSwitchResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val cval = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Each element is handed to the encoder even when null, matching the decoder's rule that
        // all four keys be present.
        cval.encodeNullableSerializableElement(
            descriptor,
            0,
            stringSerializer,
            value.conferenceId
        )
        cval.encodeNullableSerializableElement(
            descriptor,
            1,
            Long.serializer(),
            value.messageTime
        )
        cval.encodeNullableSerializableElement(
            descriptor,
            2,
            stringSerializer,
            value.actionUserId
        )
        cval.encodeNullableSerializableElement(
            descriptor,
            3,
            stringSerializer,
            value.actionId
        )
        cval.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
