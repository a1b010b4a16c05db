/*
 * Serializes AudioInputAuto by hand as a structure with one optional string element "v". Encoding
 * writes "v" only when the format asks for defaults or the value differs from the literal
 * "AUDIO_INPUT_AUTO". Decoding records in a bitmask whether "v" was read. When it was not, the
 * no-argument constructor runs, so the class's own default applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AudioInputInfoSerializer : GeneratedSerializer<AudioInputAuto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.AUDIO_INPUT_AUTO",
            this,
            1,
        ).apply {
            // The true flag marks "v" optional, so input without it decodes instead of failing as
            // a missing field.
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: AudioInputAuto) {
        encoder.encodeStructure(descriptor) {
            // With default settings and value.v equal to "AUDIO_INPUT_AUTO", nothing is written
            // and the output is an empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || value.v != "AUDIO_INPUT_AUTO") {
                encodeStringElement(descriptor, 0, value.v)
            }
        }
    }

    override fun deserialize(decoder: Decoder): AudioInputAuto {
        var value: String? = null
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { value = decodeStringElement(descriptor, 0); seen = 1 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Bit 0 of seen marks that index 0 was decoded; for input {} seen stays 0 and
        // AudioInputAuto() is returned.
        return if (seen and 1 != 0) AudioInputAuto(value!!) else AudioInputAuto()
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
