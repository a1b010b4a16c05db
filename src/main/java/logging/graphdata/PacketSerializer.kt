/*
 * A custom kotlinx serializer for JsonData packets made of an Int type, a payload and a String id.
 * The type picks the payload serializer from a fixed table, so both directions depend on it.
 * Deserialize needs the type to be decoded first, so that the payload serializer is known before
 * the payload is read. Serialize writes the type, payload and id in descriptor order.
 */
package logging.graphdata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import kotlinx.serialization.ExperimentalSerializationApi

// Encodes a packet whose payload serializer is picked by its "type" field
@ExperimentalSerializationApi
internal object PacketSerializer : KSerializer<JsonData>{
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Packet") {
        element("type", serializer<Int>().descriptor)
        element("json", buildClassSerialDescriptor("Any"))
        element("id", serializer<String>().descriptor)
    }
    /**
     * Type codes 2, 3 and 4 map to LogMessage, a GraphData list and SessionDetails. Any other code
     * makes serializerFor throw, so a packet with type 1 fails in both directions.
     */
    private val serializersByType = mapOf(
        2 to serializer<LogMessage>(),
        3 to serializer<List<GraphData>>(),
        4 to serializer<SessionDetails>()
    ).mapValues { it.value as KSerializer<Any> }

    private fun serializerFor(type: Int): KSerializer<Any> = serializersByType[type]
        ?: throw SerializationException("Serializer for class $type is not registered in PacketSerializer")

    override fun deserialize(decoder: Decoder): JsonData {
        val dec = decoder.beginStructure(descriptor)
        val idx = dec.decodeElementIndex(descriptor)
        val type: Int
        val id: String
        val json: Any?
        require(idx == 0) { "dataType field should precede payload field" }
        type = dec.decodeIntElement(descriptor, idx)
        id = dec.decodeStringElement(descriptor,2)
        val payloadIndex = dec.decodeElementIndex(descriptor)
        if (payloadIndex == CompositeDecoder.DECODE_DONE) throw SerializationException("payload field is missing")
        // Only index 1, the payload, is accepted here; any other index raises
        // IllegalStateException through error.
        json = when(payloadIndex) {
            1 -> dec.decodeSerializableElement(descriptor, payloadIndex, serializerFor(type))
            else -> error("Unexpected index: $payloadIndex")
        }
        dec.endStructure(descriptor)
        return JsonData(type, json, id)
    }

    override fun serialize(
        encoder: Encoder,
        value: JsonData
    ) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.type)
        // The payload serializer is looked up from value.type, so a JsonData whose type is not 2,
        // 3 or 4 cannot be encoded.
        enc.encodeSerializableElement(descriptor, 1, serializerFor(value.type), value.json)
        enc.encodeStringElement(descriptor, 2, value.id)
        enc.endStructure(descriptor)
    }
}
