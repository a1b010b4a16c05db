/*
 * Encodes and decodes StatsConfig as a structure of two nullable numbers: statsmaxsize as Int and
 * statsinterval as Long. Serializing always writes both, including an explicit null. Deserializing
 * sets one bit per key seen and fails afterwards if either key never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClientStatsResponseSerializer : GeneratedSerializer<StatsConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.ClientStatsResponse", this, 2).apply {
            // False marks both keys as required: the type allows null, but the key must still be
            // present in the input.
            addElement("statsmaxsize", false)
            addElement("statsinterval", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow element order, index 0 then 1, and must stay aligned with the descriptor.
        return arrayOf(Int.serializer().nullable, Long.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: StatsConfig) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.statsMaxSize)
        composite.encodeNullableSerializableElement(desc, 1, Long.serializer(), value.statsInterval)
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): StatsConfig {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var statsMaxSize: Int? = null
        var flags = 0
        var statsInterval: Long? = null
        var keepReading = true
        while (keepReading) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> keepReading = false
                0 -> {
                    statsMaxSize = composite.decodeNullableSerializableElement(desc, 0, Int.serializer(), statsMaxSize)
                    flags = flags or 1
                }

                1 -> {
                    statsInterval = composite.decodeNullableSerializableElement(desc, 1, Long.serializer(), statsInterval)
                    flags = flags or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Bits 1 and 2 must both be set. Example: input with only statsmaxsize gives flags 1, and
        // 1 and 3 is 1, not 3, so a missing-field error is thrown.
        // {"statsmaxsize":null,"statsinterval":null} passes with both values null.
        if (3 != (flags and 3)) kotlinx.serialization.internal.throwMissingFieldException(flags, 3, descriptor)
        return StatsConfig(statsMaxSize, statsInterval)
    }
}
