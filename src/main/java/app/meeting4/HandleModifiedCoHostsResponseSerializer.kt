/*
 * Serializes and deserializes HandleModifiedCoHostsResponse as a six-element structure through the
 * kotlinx.serialization generated-serializer protocol. The descriptor fixes each element's name
 * and index. serialize writes every property at its index. deserialize accepts indices in whatever
 * order the decoder yields them and records each seen index as a bit in a mask. childSerializers
 * supplies the per-element serializers, and both directions take slot 4 from it for the co-host id
 * list. The file-level suppressions and opt-in permit the internal serialization API used here.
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

object HandleModifiedCoHostsResponseSerializer : GeneratedSerializer<HandleModifiedCoHostsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleModifiedCoHostsResponse", this, 6).apply {
            addElement("conferenceId", false)
            addElement("actionUserId", false)
            addElement("messageTime", false)
            addElement("module", false)
            addElement("cohostUserIds", false)
            // The key is the lowercase "actionid" even though the property is actionId, so input
            // must use that spelling.
            addElement("actionid", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: HandleModifiedCoHostsResponse
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Each element is written even when its value is null, because none is optional and there
        // is no default-skipping check.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.conferenceId)
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.actionUserId)
        output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.module)
        // The list serializer comes from the childSerializers table, so slot
        // 4 there must stay a List<String> serializer or this cast fails at runtime.
        output.encodeNullableSerializableElement(serialDesc, 4, childSerializers()[4] as KSerializer<List<String>>, value.cohostUserIds)
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.actionId)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): HandleModifiedCoHostsResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val childSerializers = childSerializers()
        var conferenceId: String? = null
        var actionUserId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var cohostUserIds: List<String>? = null
        var actionId: String? = null
        var decoding = true
        // Bit i is set when index i is read. Reading all six indices gives 1+2+4+8+16+32 = 63.
        var seenFlags = 0
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as previousValue, so a repeated key overwrites
                    // the earlier one.
                    conferenceId = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, conferenceId)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    actionUserId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, actionUserId)
                    seenFlags = seenFlags or 2
                }
                2 -> {
                    messageTime = input.decodeNullableSerializableElement(serialDesc, 2, LongSerializer, messageTime)
                    seenFlags = seenFlags or 4
                }
                3 -> {
                    module = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, module)
                    seenFlags = seenFlags or 8
                }
                4 -> {
                    // The same slot-4 list serializer as in serialize is cast to a nullable list
                    // type here, because the element may be null.
                    cohostUserIds = input.decodeNullableSerializableElement(serialDesc, 4, childSerializers[4] as KSerializer<List<String>?>, cohostUserIds)
                    seenFlags = seenFlags or 16
                }
                5 -> {
                    actionId = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, actionId)
                    seenFlags = seenFlags or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Every element is required.
        if (63 != (seenFlags and 63)) kotlinx.serialization.internal.throwMissingFieldException(seenFlags, 63, descriptor)
        // At this point all six keys were present, though any of them may have carried an explicit
        // null.
        return HandleModifiedCoHostsResponse(conferenceId, actionUserId, messageTime, module, cohostUserIds, actionId)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices; each entry is nullable, matching the
        // nullable encode and decode calls.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable, StringSerializer.nullable, ListSerializer(StringSerializer).nullable, StringSerializer.nullable)
    }
}
