/*
 * Converts ConferenceMessage to and from a five-field structure, four strings and a long
 * messageTime, through kotlinx.serialization. Decoding collects values by index in any order and
 * marks each seen index in a bitmask. It throws a missing-field exception unless all five keys
 * were present, and only then builds ConferenceMessage positionally. As in the other response
 * serializers, the descriptor order, the index used in each encode and decode call, and
 * childSerializers must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object HandleUserRemovedInGlobalPinResponseSerializer : GeneratedSerializer<ConferenceMessage> {
    /**
     * The count of 5 must equal the number of addElement calls below and the bit width of the mask
     * 31.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUserRemovedInGlobalPinResponse", this, 5).apply {
            addElement("conferenceId", isOptional = false)
            addElement("module", isOptional = false)
            addElement("userId", isOptional = false)
            addElement("messageTime", isOptional = false)
            addElement("actionUserId", isOptional = false)
        }

    /**
     * Each property is written at its fixed index, and null values are passed through as null
     * rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: ConferenceMessage) {
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.module)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.userId)
            encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.messageTime)
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.actionUserId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ConferenceMessage {
        var bitMask = 0
        var confId: String? = null
        var module: String? = null
        var userId: String? = null
        var messageTime: Long? = null
        var actionUserId: String? = null

        // The block uses apply, so the return inside it leaves deserialize directly with the built
        // object.
        decoder.beginStructure(descriptor).apply {
            var loopCondition = true
            while (loopCondition) {
                when (val index: Int = decodeElementIndex(descriptor)) {
                    -1 -> loopCondition = false
                    // also runs after the value is decoded, so the bit for an index is set only
                    // when its decode call returns without throwing.
                    0 -> confId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, confId).also { bitMask = bitMask or (1 shl 0) }
                    1 -> module = decodeNullableSerializableElement(descriptor, 1, StringSerializer, module).also { bitMask = bitMask or (1 shl 1) }
                    2 -> userId = decodeNullableSerializableElement(descriptor, 2, StringSerializer, userId).also { bitMask = bitMask or (1 shl 2) }
                    3 -> messageTime = decodeNullableSerializableElement(descriptor, 3, LongSerializer, messageTime).also { bitMask = bitMask or (1 shl 3) }
                    4 -> actionUserId = decodeNullableSerializableElement(descriptor, 4, StringSerializer, actionUserId).also { bitMask = bitMask or (1 shl 4) }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // 31 covers bits 0 to 4. If actionUserId never arrives the mask is 15, and 15 and 31 =
            // 15, so decoding fails instead of yielding a partial message.
            if (31 != (bitMask and 31)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 31, descriptor)
            // The local confId is the first positional argument, so the argument order must follow
            // the descriptor order.
            return ConferenceMessage(confId, module, userId, messageTime, actionUserId)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
        )
    }

}
