/*
 * Converts ConferenceActionRequest to and from a six-element structure: conferenceId, addressMap
 * (a string-to-string map), module, userId, messageTime and the key "actionid". serialize writes
 * all six in index order, nulls included. deserialize reads elements in whatever order the decoder
 * reports them and sets one bit per index in seen. After the structure ends, all six bits must be
 * set, so an absent key fails even though an explicit null is accepted. childSerializers supplies
 * the map serializer that both directions cast and use for index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object HandleAllocatedIPDetailsSerializer : GeneratedSerializer<ConferenceActionRequest> {
    override fun serialize(encoder: Encoder, value: ConferenceActionRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Index 1 of the child serializers must hold a Map<String, String> serializer, or the casts
        // below fail at runtime.
        val childSerializers = childSerializers()

        output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.conferenceId)
        // The map is written through the child serializer rather than a fresh one, so both
        // directions use the same instance.
        output.encodeNullableSerializableElement(
            desc,
            1,
            childSerializers[1] as KSerializer<Map<String, String>>,
            value.addressMap
        )
        output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.module)
        output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.userId)
        // messageTime is the only Long element; every other element except the map is a string.
        output.encodeNullableSerializableElement(desc, 4, LongSerializer, value.messageTime)
        output.encodeNullableSerializableElement(desc, 5, StringSerializer, value.actionId)

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ConferenceActionRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSerializers = childSerializers()

        var conferenceId: String? = null
        var addressMap: Map<String, String>? = null
        var module: String? = null
        var userId: String? = null
        var messageTime: Long? = null
        var actionId: String? = null
        // Bit i is set when element i is read, giving 1, 2, 4, 8, 16 and 32, which total 63 when
        // every element arrives.
        var seen = 0
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // The stored value may be an explicit null; the bit still counts the element as
                // present.
                0 -> { conferenceId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, conferenceId); seen = seen or 1 }

                1 -> { addressMap = input.decodeNullableSerializableElement(
                    desc,
                    1,
                    childSerializers[1] as KSerializer<Map<String, String>?>,
                    addressMap
                ); seen = seen or 2 }

                2 -> { module = input.decodeNullableSerializableElement(desc, 2, StringSerializer, module); seen = seen or 4 }

                3 -> { userId = input.decodeNullableSerializableElement(desc, 3, StringSerializer, userId); seen = seen or 8 }

                4 -> { messageTime = input.decodeNullableSerializableElement(desc, 4, LongSerializer, messageTime); seen = seen or 16 }

                5 -> { actionId = input.decodeNullableSerializableElement(desc, 5, StringSerializer, actionId); seen = seen or 32 }

                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // For example, input without messageTime leaves seen at 47 (1+2+4+8+32); 47 and 63 is 47,
        // not 63, so decoding throws with the descriptor naming the absent element.
        if (seen and 63 != 63) throwMissingFieldException(seen, 63, desc)
        return ConferenceActionRequest(conferenceId, addressMap, module, userId, messageTime, actionId)
    }

    /**
     * A new array is built on each call, and serialize and deserialize each call this once per
     * value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            MapSerializer(StringSerializer, StringSerializer).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Element names are the wire keys, and index 5 is written as "actionid" while the property is
     * actionId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleAllocatedIPDetailsResponse",
        this,
        6
    ).apply {
        // false marks each element required, which the 63 check in deserialize enforces.
        addElement("conferenceId", false)
        addElement("addressMap", false)
        addElement("module", false)
        addElement("userId", false)
        addElement("messageTime", false)
        addElement("actionid", false)
    }
}
