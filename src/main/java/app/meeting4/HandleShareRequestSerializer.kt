/*
 * Converts UserActionLog to and from a five-element structure: conferenceId, messageTime (a Long),
 * module, userId and type. serialize writes all five elements in index order, even when a value is
 * null. deserialize fills nullable locals by index until the decoder reports DECODE_DONE and then
 * builds the object. An absent key is not counted, so it just leaves that field null.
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

object HandleShareRequestSerializer : GeneratedSerializer<UserActionLog> {
    override fun serialize(encoder: Encoder, value: UserActionLog) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // The index passed to each call must match its position in the descriptor and in
        // childSerializers.
        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(desc, 1, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.module)
        output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.userId)
        output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.type)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): UserActionLog {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var conferenceId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var userId: String? = null
        var type: String? = null
        // Cleared only by DECODE_DONE; any index outside 0 to 4 throws UnknownFieldException
        // instead.
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // The current local is passed as the previous value, and the returned value
                // replaces it, so a repeated key ends with its last value.
                0 -> conferenceId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, conferenceId)

                1 -> messageTime = input.decodeNullableSerializableElement(desc, 1, LongSerializer, messageTime)

                2 -> module = input.decodeNullableSerializableElement(desc, 2, StringSerializer, module)

                3 -> userId = input.decodeNullableSerializableElement(desc, 3, StringSerializer, userId)

                4 -> type = input.decodeNullableSerializableElement(desc, 4, StringSerializer, type)

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // Argument order follows the descriptor indices 0 to 4.
        return UserActionLog(conferenceId, messageTime, module, userId, type)
    }

    /**
     * Five nullable serializers, with the Long one at index 1 to match messageTime.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
    /**
     * The element count of 5 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleShareRequestResponse",
        this,
        5
    ).apply {
        addElement("conferenceId", false)
        addElement("messageTime", false)
        addElement("module", false)
        addElement("userId", false)
        addElement("type", false)
    }
}
