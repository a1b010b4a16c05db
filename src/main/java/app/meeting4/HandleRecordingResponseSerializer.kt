/*
 * Maps ConferenceActionPayload to and from a six-element structure keyed actionUserId,
 * recordingId, conferenceId, messageTime, reason and actionid, using the library's internal
 * generated-serializer hooks. Every element is nullable yet marked non-optional, so encoding
 * writes all six, explicit nulls included, and decoding demands each key be present. The element
 * index ties together the descriptor, serialize, deserialize and childSerializers, so reordering
 * one without the others mismatches types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HandleRecordingResponseSerializer : GeneratedSerializer<ConferenceActionPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleRecordingResponse",
            this, 6,
        ).apply {
            addElement("actionUserId", false)
            addElement("recordingId", false)
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("reason", false)
            // The key is lowercase actionid, while the payload property is actionId.
            addElement("actionid", false)
        }

    override fun serialize(encoder: Encoder, value: ConferenceActionPayload) {
        val out = encoder.beginStructure(descriptor)
        out.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.actionUserId)
        out.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.recordingId)
        out.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.conferenceId)
        out.encodeNullableSerializableElement(descriptor, 3, Long.serializer().nullable, value.messageTime)
        out.encodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, value.reason)
        out.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.actionId)
        out.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConferenceActionPayload {
        // Bitmask of keys read so far: bit 1 shl index is set for each element index, so all six
        // give 0x3f.
        var seen = 0
        var actionUserId: String? = null
        var recordingId: String? = null
        var conferenceId: String? = null
        var messageTime: Long? = null
        var reason: Int? = null
        var actionId: String? = null
        val input = decoder.beginStructure(descriptor)
        var cont = true
        while (cont) {
            // Index -1 ends the loop; an index outside 0..5 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> {
                    // The value decoded so far is passed as the previous value, and the bit is set
                    // even when the decoded value is null, so an explicit null counts as present.
                    actionUserId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, actionUserId)
                    seen = seen or 1
                }
                1 -> {
                    recordingId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, recordingId)
                    seen = seen or 2
                }
                2 -> {
                    conferenceId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, conferenceId)
                    seen = seen or 4
                }
                3 -> {
                    messageTime = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer().nullable, messageTime)
                    seen = seen or 8
                }
                4 -> {
                    reason = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, reason)
                    seen = seen or 0x10
                }
                5 -> {
                    actionId = input.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, actionId)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Every element is required.
        if (seen and 0x3f != 0x3f) {
            throwMissingFieldException(seen, 0x3f, descriptor)
        }
        // Constructor arguments are positional, in element index order.
        return ConferenceActionPayload(actionUserId, recordingId, conferenceId, messageTime, reason, actionId)
    }

    /**
     * Nullable serializers listed in element index order, matching the types used in serialize and
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
        )
}
