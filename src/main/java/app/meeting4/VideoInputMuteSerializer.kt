/*
 * Encodes and decodes VideoInputMute as an object with one string element, v. Writing leaves v out
 * when it equals "VIDEO_INPUT_MUTE", unless the format asks for defaults. Reading records in a bit
 * mask whether v was seen. It then passes that mask and the possibly-null string to a
 * VideoInputMute constructor that takes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideoInputMuteSerializer : GeneratedSerializer<VideoInputMute> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIDEO_INPUT_MUTE",
        this,
        1
    ).apply {
        // The element is marked optional, so a missing v is not an error when decoding.
        addElement("v", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: VideoInputMute) {
        val composite = encoder.beginStructure(descriptor)
        // The default value is only written when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.v != "VIDEO_INPUT_MUTE") {
            composite.encodeStringElement(descriptor, 0, value.v)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoInputMute {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask = 0
        var videoInputMute: String? = null
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    videoInputMute = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For an empty object the mask is 0 and the string is null.
        return VideoInputMute(bitMask, videoInputMute)
    }

}
