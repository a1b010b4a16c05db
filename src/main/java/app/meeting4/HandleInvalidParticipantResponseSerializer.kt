/*
 * Converts ConferenceActionMessage to and from a four-element structure of sessionId,
 * conferenceId, messageTime and actionid. All four elements are required even though each value is
 * nullable. deserialize records a bit per element seen and throws unless all four bits are set,
 * and serialize writes all four on every call.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

object HandleInvalidParticipantResponseSerializer : GeneratedSerializer<ConferenceActionMessage> {
    private val _descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleInvalidParticipantResponse", this, 4).apply {
        addElement("sessionId", false)
        addElement("conferenceId", false)
        addElement("messageTime", false)
        // The key is "actionid" in lowercase, while the variable and constructor parameter are
        // actionId. Input must use the key exactly as written here.
        addElement("actionid", false)
    }
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
        )
    }
    override fun deserialize(decoder: Decoder): ConferenceActionMessage {
        val `desc` = descriptor
        val compositeDecoder = decoder.beginStructure(`desc`)
        var index = 0
        var elementsSeen = 0
        var sessionId: String? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var loop = true
        while (loop) {
            with(compositeDecoder) {
                index = decodeElementIndex(_descriptor)
                // -1 ends the loop. Indices 0 to 3 each fill one variable and set bits 0 to 3, and
                // any other index throws UnknownFieldException.
                when (index) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        // An explicit null for an element still sets its bit. A null therefore
                        // passes the required check, while a missing key does not.
                        sessionId = decodeNullableSerializableElement(_descriptor,
                                0, StringSerializer, sessionId)
                        elementsSeen = elementsSeen or (0x1 shl 0)
                    }
                    1 -> {
                        conferenceId = decodeNullableSerializableElement(_descriptor,
                                1, StringSerializer, conferenceId)
                        elementsSeen = elementsSeen or (0x1 shl 1)
                    }
                    2 -> {
                        messageTime = decodeNullableSerializableElement(_descriptor,
                                2, LongSerializer, messageTime)
                        elementsSeen = elementsSeen or (0x1 shl 2)
                    }
                    3 -> {
                        actionId = decodeNullableSerializableElement(_descriptor,
                                3, StringSerializer, actionId)
                        elementsSeen = elementsSeen or (0x1 shl 3)
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        compositeDecoder.endStructure(`desc`)
        // 15 is binary 1111, one bit per element. Example: input without messageTime gives
        // elementsSeen = 1 + 2 + 8 = 11, and 11 and 15 = 11, which differs from 15.
        // throwMissingFieldException then reports the absent element before any
        // ConferenceActionMessage is built.
        if (15 != (elementsSeen and 15)) kotlinx.serialization.internal.throwMissingFieldException(elementsSeen, 15, descriptor)
        return ConferenceActionMessage(sessionId = sessionId,
                conferenceId = conferenceId,
                messageTime = messageTime,
                actionId = actionId)
    }
    override fun serialize(encoder: Encoder, `value`: ConferenceActionMessage) {
        val `desc` = descriptor
        val compositeEncoder = encoder.beginStructure(`desc`)
        // Elements are written in index order 0 to 3 with no default check, whether the value is
        // null or not.
        compositeEncoder.encodeNullableSerializableElement(`desc`, 0, StringSerializer,
                `value`.sessionId)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 1, StringSerializer,
                `value`.conferenceId)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 2, LongSerializer,
                `value`.messageTime)
        compositeEncoder.encodeNullableSerializableElement(`desc`, 3, StringSerializer,
                `value`.actionId)
        compositeEncoder.endStructure(`desc`)
    }
}
