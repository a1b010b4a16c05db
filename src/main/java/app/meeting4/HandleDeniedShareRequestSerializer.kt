/*
 * Converts HandleDeniedShareRequestResponse to and from a six-element structure: conferenceId,
 * messageTime (a Long), module, userId, actionUserId and type. serialize writes every element in
 * index order, nulls included. deserialize collects elements into nullable locals in whatever
 * order the decoder reports them, then builds the object once the structure ends. No presence bits
 * are kept here, so a key missing from the input just leaves that field null.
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

object HandleDeniedShareRequestSerializer : GeneratedSerializer<HandleDeniedShareRequestResponse> {
    override fun serialize(encoder: Encoder, value: HandleDeniedShareRequestResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // Indices, not names, link these calls, the descriptor's addElement order and
        // childSerializers, so all three must keep the same order.
        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(desc, 1, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.module)
        output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.userId)
        output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.actionUserId)
        output.encodeNullableSerializableElement(desc, 5, StringSerializer, value.type)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): HandleDeniedShareRequestResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var conferenceId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var userId: String? = null
        var actionUserId: String? = null
        var type: String? = null
        // The loop ends only on DECODE_DONE; an unknown index throws before that point.
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // Each local starts null, so a key read twice keeps its later value, and an
                // explicit null in the input stays null.
                0 -> conferenceId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, conferenceId)

                1 -> messageTime = input.decodeNullableSerializableElement(desc, 1, LongSerializer, messageTime)

                2 -> module = input.decodeNullableSerializableElement(desc, 2, StringSerializer, module)

                3 -> userId = input.decodeNullableSerializableElement(desc, 3, StringSerializer, userId)

                4 -> actionUserId = input.decodeNullableSerializableElement(desc, 4, StringSerializer, actionUserId)

                5 -> type = input.decodeNullableSerializableElement(desc, 5, StringSerializer, type)

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // Arguments follow the descriptor's element order.
        return HandleDeniedShareRequestResponse(conferenceId, messageTime, module, userId, actionUserId, type)
    }

    /**
     * Every element serializer is nullable, matching the nullable encode and decode calls; index 1
     * is the only Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleDeniedShareRequestResponse",
        this,
        6
    ).apply {
        // The false flags declare each element required in the descriptor, but deserialize above
        // does not check for presence.
        addElement("conferenceId", false)
        addElement("messageTime", false)
        addElement("module", false)
        addElement("userId", false)
        addElement("actionUserId", false)
        addElement("type", false)
    }
}
