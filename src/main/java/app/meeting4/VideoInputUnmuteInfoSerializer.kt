/*
 * Serializer for VideoInputUnmute, a structure with one optional string element "v" whose default
 * is "VIDEO_INPUT_UNMUTE". The file-level suppressions and opt-in permit use of
 * kotlinx.serialization's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 * serialize writes v only when it differs from the default or when the format asks for defaults.
 * deserialize reads element indices until DECODE_DONE and falls back to the default when v is
 * absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object VideoInputUnmuteInfoSerializer : GeneratedSerializer<VideoInputUnmute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIDEO_INPUT_UNMUTE", VideoInputUnmuteInfoSerializer, 1).apply {
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: VideoInputUnmute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The value is only written when it differs from its default, unless defaults are requested
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.v != "VIDEO_INPUT_UNMUTE") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.v)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoInputUnmute {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var element0: String? = null
        // Bit 0 is set once v is read, but the result is built from whether element0 is null
        // rather than from this mask.
        var bitMask0 = 0
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    element0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "v" missing (bit 0 clear) keeps the default.
        return VideoInputUnmute(element0 ?: "VIDEO_INPUT_UNMUTE")
    }

    /**
     * Lists one serializer per element in descriptor order: a String serializer for v.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
