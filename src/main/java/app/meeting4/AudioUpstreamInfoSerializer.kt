/*
 * Reads and writes AudioUpstreamType as a structure with one optional string element, "v", which
 * carries the value's name. The descriptor declares that element, childSerializers supplies its
 * string serializer, and deserialize and serialize both work on index 0. A missing "v" decodes to
 * the name "AUDIO_UPSTREAM". That same name is skipped on output unless the format asks for
 * defaults, so the default round-trips as an empty structure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object AudioUpstreamInfoSerializer :
        GeneratedSerializer<AudioUpstreamType> {
    private val _descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.AUDIO_UPSTREAM", this, 1).apply {
        addElement("v", true)
    }
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
    override fun deserialize(decoder: Decoder): AudioUpstreamType {
        val `desc` = descriptor
        val compositeDecoder = decoder.beginStructure(`desc`)
        var index = 0
        var elementsSeen = 0
        var v: String? = null
        var loop = true
        while (loop) {
            with(compositeDecoder) {
                index = decodeElementIndex(_descriptor)
                // -1 means the input structure has no more elements. Any index other than -1 and 0
                // throws UnknownFieldException.
                when (index) {
                    -1 -> {
                        loop = false
                    }
                    0 -> {
                        v = decodeStringElement(_descriptor,
                                0)
                        elementsSeen = elementsSeen or (0x1 shl 0)
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        compositeDecoder.endStructure(`desc`)
        // Example: input with no "v" leaves v null and gives AudioUpstreamType("AUDIO_UPSTREAM");
        // in JSON, {"v":"X"} gives the name "X".
        return AudioUpstreamType(v ?: "AUDIO_UPSTREAM")
    }
    override fun serialize(encoder: Encoder, `value`: AudioUpstreamType) {
        val `desc` = descriptor
        val compositeEncoder = encoder.beginStructure(`desc`)
        if (compositeEncoder.shouldEncodeElementDefault(`desc`, 0) ||
                `value`.name != "AUDIO_UPSTREAM") {
            compositeEncoder.encodeStringElement(`desc`, 0, `value`.name)
        }
        compositeEncoder.endStructure(`desc`)
    }
}
