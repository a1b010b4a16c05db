/*
 * Encodes and decodes JoinParams under the HandleSwitchedMemberTypeResponse serial name, as five
 * elements in fixed index order: conferenceId, userId, memberType, messageTime and actionid. Every
 * element must be present even though each value may be null. Decoding therefore tracks which
 * indexes arrived in a five-bit mask and fails if any is missing. The descriptor, serialize,
 * deserialize and childSerializers must agree on these indexes and element types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for JoinParams with five nullable fields, all written on every
 * encode.
 */
object HandleSwitchedMemberTypeResponseSerializer : GeneratedSerializer<JoinParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleSwitchedMemberTypeResponse", this, 5).apply {
            addElement("conferenceId", false)
            addElement("userId", false)
            addElement("memberType", false)
            addElement("messageTime", false)
            // The serial key is the lowercase "actionid" while the property written in serialize
            // is actionId; changing this key changes which input key is accepted.
            addElement("actionid", false)
        }

    override fun serialize(encoder: Encoder, value: JoinParams) {
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.userId)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.memberType)
            encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.messageTime)
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.actionId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): JoinParams {
        // Bits 1, 2, 4, 8 and 16 stand for elements 0 to 4, so 31 means all five were seen.
        var seenMask = 0
        var conferenceId: String? = null
        var userId: String? = null
        var memberType: String? = null
        var messageTime: Long? = null
        var actionid: String? = null
        decoder.beginStructure(descriptor).run {
            var isDone = false
            while (!isDone) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        // The value decoded so far is passed as the previous value, and the
                        // assignment overwrites it, so a key repeated in the input leaves the last
                        // occurrence in the variable.
                        conferenceId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, conferenceId)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        userId = decodeNullableSerializableElement(descriptor, 1, StringSerializer, userId)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        memberType = decodeNullableSerializableElement(descriptor, 2, StringSerializer, memberType)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        messageTime = decodeNullableSerializableElement(descriptor, 3, LongSerializer, messageTime)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        actionid = decodeNullableSerializableElement(descriptor, 4, StringSerializer, actionid)
                        seenMask = seenMask or 16
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            endStructure(descriptor)
        }
        // Example: input lacking messageTime leaves seenMask at 1|2|4|16 = 23, and 23 and 31 is
        // 23, not 31. The exception is then thrown with that mask and the descriptor, which lets
        // it name the missing element.
        if (31 != (seenMask and 31)) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 31, descriptor)
        return JoinParams(conferenceId, userId, memberType, messageTime, actionid)
    }

    /**
     * The nullable serializers are listed in descriptor index order and match the null-allowing
     * element types used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable)
}
