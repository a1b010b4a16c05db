/*
 * Turns AudioInputUnmute into a structure with one optional string element "v", and back again.
 * The descriptor drives both directions, with "v" at index 0. On encode, "v" is left out when it
 * holds its default, unless the format asks for defaults. On decode, a bitmask tracks whether "v"
 * arrived, so that an absent element yields the default. childSerializers lists the element
 * serializers in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

internal object AudioInputUnmuteSerializer : GeneratedSerializer<AudioInputUnmute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.AUDIO_INPUT_UNMUTE") {
            element("v", String.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AudioInputUnmute) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // With v = "AUDIO_INPUT_UNMUTE" and defaults not requested, the condition is false and the
        // structure is written empty; any other value, or a format that encodes defaults, writes
        // it.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.v != "AUDIO_INPUT_UNMUTE") {
            compositeOutput.encodeStringElement(descriptor, 0, value.v)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AudioInputUnmute {
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        var bitMask0 = 0
        var v: String? = null
        while (flag) {
            // -1 is the decoder's "done" signal that ends the loop; index 0 is "v"; any other
            // index throws UnknownFieldException rather than being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    v = composite.decodeStringElement(descriptor, 0)
                    // Bit 0 marks "v" as present, so an explicitly decoded value is kept even if
                    // it equals the default.
                    bitMask0 = bitMask0 or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A missing "v" element falls back to the default value.
        return AudioInputUnmute(
            v = if ((bitMask0 and 0b00000001) == 0) "AUDIO_INPUT_UNMUTE" else v.toString(),
        )
    }

    /**
     * One entry, matching element 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )
}
