/*
 * Converts SpotLightStatusMessage objects to and from a structured form of seven elements through
 * kotlinx.serialization. The descriptor fixes each element's name and index. Serialize writes the
 * properties in index order. Deserialize accepts elements in whatever order the decoder reports
 * them, records which ones arrived in a bit mask, then builds the message. Both directions take
 * the list element's serializer from childSerializers. Each element is required, though any of its
 * values may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HandleJoinRequestResponseSerializer : GeneratedSerializer<SpotLightStatusMessage> {

    /**
     * The element count of 7 passed here must equal the number of addElement calls below, and each
     * element's index is its position in that sequence.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleJoinRequestResponse",
        this, 7
    ).apply {
        // Passing false marks each element as not optional, so deserialize demands it. The encoded
        // key for actionId is spelled actionid.
        addElement("conferenceId", false)
        addElement("currentStatus", false)
        addElement("messageTime", false)
        addElement("module", false)
        addElement("userIds", false)
        addElement("userId", false)
        addElement("actionid", false)
    }

    override fun serialize(encoder: Encoder, value: SpotLightStatusMessage) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()

        // Every property is encoded as nullable, so a null value is written as null rather than
        // omitted.
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.currentStatus)
        output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.module)
        // Index 4 takes its list serializer from the childSerializers table rather
        // than building one here, so both paths share the same instance.
        output.encodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<MutableList<String>?>, value.userIds)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.userId)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.actionId)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SpotLightStatusMessage {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()

        var conferenceId: String? = null
        var currentStatus: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var userIds: MutableList<String>? = null
        var userId: String? = null
        var actionId: String? = null
        // Each index sets its own bit: index 0 sets 0x01 and index 6 sets 0x40, so all seven
        // together give 127. If userId at index 5 never arrives, seen ends at 95 and the check
        // below fails. A repeated index sets the same bit again and adds nothing.
        var seen: Int = 0
        var running = true

        while (running) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> { conferenceId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, conferenceId); seen = seen or 0x01 }
                1 -> { currentStatus = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, currentStatus); seen = seen or 0x02 }
                2 -> { messageTime = input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, messageTime); seen = seen or 0x04 }
                3 -> { module = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, module); seen = seen or 0x08 }
                4 -> { userIds = input.decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<MutableList<String>?>, userIds); seen = seen or 0x10 }
                5 -> { userId = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, userId); seen = seen or 0x20 }
                6 -> { actionId = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, actionId); seen = seen or 0x40 }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check, so that check only runs after
        // all input has been read.
        input.endStructure(descriptor)

        // Every element is required.
        if (127 != (seen and 127)) kotlinx.serialization.internal.throwMissingFieldException(seen, 127, descriptor)
        // Arguments are passed by position, so any change to the constructor's parameter order
        // must be made here too.
        return SpotLightStatusMessage(conferenceId, currentStatus, messageTime, module, userIds, userId, actionId)
    }

    /**
     * Each array position must equal the element's descriptor index, because both serialize and
     * deserialize cast entry 4 to a list serializer. Each call builds a new array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            ListSerializer(StringSerializer).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }
}
