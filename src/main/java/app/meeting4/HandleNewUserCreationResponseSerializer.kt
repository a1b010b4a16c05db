/*
 * Converts ParticipantsPayload to and from a five-element structure: conferenceid, messageTime,
 * module, participants kept as a raw JSON array, and actionid. The descriptor fixes each element's
 * index, and serialize, deserialize and childSerializers all rely on that same order and the same
 * element serializers. Every value may be null, but every key must appear in the input. The
 * file-level annotations give access to GeneratedSerializer and the internal primitive
 * serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer

object HandleNewUserCreationResponseSerializer : GeneratedSerializer<ParticipantsPayload> {
    /**
     * Each addElement call passes false for optional, so all five keys are required; the order of
     * these calls sets the indices 0 to 4 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleNewUserCreationResponse", this, 5).apply {
        addElement("conferenceid", false)
        addElement("messageTime", false)
        addElement("module", false)
        addElement("participants", false)
        addElement("actionid", false)
    }

    /**
     * Fields are written in descriptor order, and null values go through the nullable element path
     * instead of being skipped.
     */
    override fun serialize(encoder: Encoder, value: ParticipantsPayload) {
        val descriptor2: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor2)
        output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(descriptor2, 1, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer, value.module)
        output.encodeNullableSerializableElement(descriptor2, 3, JsonArraySerializer, value.participants)
        output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer, value.actionId)
        output.endStructure(descriptor2)
    }

    override fun deserialize(decoder: Decoder): ParticipantsPayload {
        val descriptor2: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor2)
        // seen keeps one bit per decoded element: 1 for index 0, 2 for 1, 4 for 2, 8 for 3 and 16
        // for 4.
        var seen = 0
        var conferenceId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var participants: JsonArray? = null
        var actionId: String? = null
        var reading = true
        while (reading) {
            // Keys may arrive in any order; the decoder maps each one to its descriptor index and
            // returns -1 once the structure ends.
            val index = input.decodeElementIndex(descriptor2)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // The value read so far is passed in, so a repeated key is decoded with the
                // earlier value available to the decoder.
                conferenceId = input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer, conferenceId)
                seen = seen or 1
            } else if (index == 1) {
                messageTime = input.decodeNullableSerializableElement(descriptor2, 1, LongSerializer, messageTime)
                seen = seen or 2
            } else if (index == 2) {
                module = input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer, module)
                seen = seen or 4
            } else if (index == 3) {
                participants = input.decodeNullableSerializableElement(descriptor2, 3, JsonArraySerializer, participants)
                seen = seen or 8
            } else {
                // An index outside 0 to 4 fails with UnknownFieldException.
                if (index != 4) {
                    throw UnknownFieldException(index)
                }
                actionId = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer, actionId)
                seen = seen or 16
            }
        }
        input.endStructure(descriptor2)
        // Example: if actionid is absent, seen is 15, 15 differs from 31, and the exception names
        // the missing element. A key given as null still sets its bit and passes.
        if (31 != (seen and 31)) kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor2)
        return ParticipantsPayload(conferenceId, messageTime, module, participants, actionId)
    }

    /**
     * The nullable element serializers in index order, matching the types that serialize and
     * deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            JsonArraySerializer.nullable,
            StringSerializer.nullable
        )
    }
}
