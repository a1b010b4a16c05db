/*
 * Converts a ScreenShareEvent to and from a four-element structure holding the conference id, the
 * sharer id, a message time and an action id, the last under the key actionid. Every field may be
 * null, but when reading, each of the four keys must be present. deserialize tracks which indices
 * arrived in a bit mask and fails if any is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

public object HandleScreenShareEndResponseSerializer :
    GeneratedSerializer<ScreenShareEvent> {

    /**
     * Four elements, none marked optional. The positions here are the indices used by serialize,
     * deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleScreenShareEndResponse",
        this,
        4
    ).apply {
        addElement("conferenceId", false)
        addElement("screenSharerId", false)
        addElement("messageTime", false)
        addElement("actionid", false)
    }

    override fun serialize(encoder: Encoder, `value`: ScreenShareEvent) {
        val output = encoder.beginStructure(descriptor)
        // Null fields are handed to the encoder as null elements rather than skipped.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.conferenceId
        )
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.screenSharerId
        )
        output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.actionId)
        output.endStructure(descriptor)
    }

    /**
     * Fields are gathered into locals, and the instance is built only after the structure ends and
     * every key has been seen.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ScreenShareEvent {
        val `input`: CompositeDecoder = decoder.beginStructure(descriptor)
        // one bit per element index that was present in the input
        var bitMask: Int = 0
        var conferenceId: String? = null
        var screenSharerId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        var readAll = false
        while (!readAll) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    readAll = true
                }

                0 -> {
                    conferenceId =
                        input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, conferenceId)
                    // A key present with a null value still sets its bit, so null passes the check
                    // below while an absent key does not.
                    bitMask = bitMask or 0x01
                }

                1 -> {
                    screenSharerId =
                        input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, screenSharerId)
                    bitMask = bitMask or 0x02
                }

                2 -> {
                    messageTime =
                        input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, messageTime)
                    bitMask = bitMask or 0x04
                }

                3 -> {
                    actionId =
                        input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, actionId)
                    bitMask = bitMask or 0x08
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 15 is binary 1111, one bit per element. For example, input lacking messageTime yields
        // mask 1011 (11). 11 and 15 gives 11, not 15, so throwMissingFieldException receives the
        // mask, the expected 15 and the descriptor, which it uses to name the missing key.
        if (15 != (bitMask and 15)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 15, descriptor)
        return ScreenShareEvent(
            conferenceId,
            screenSharerId,
            messageTime,
            actionId
        )
    }

    /**
     * The order matches element indices 0 to 3, and messageTime alone uses LongSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
