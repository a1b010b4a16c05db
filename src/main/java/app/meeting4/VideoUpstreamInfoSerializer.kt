/*
 * Serializes VideoUpstreamCategory as one optional element named v carrying its string, with
 * VIDEO_UPSTREAM as the default. Encoding skips v when it holds that default unless the format
 * requests defaults, and decoding fills the default back in when v is missing, so the literal in
 * serialize and deserialize must stay the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VideoUpstreamInfoSerializer : GeneratedSerializer<VideoUpstreamCategory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIDEO_UPSTREAM", this, 1).apply {
        // Marking v optional lets an empty structure decode without a missing-field error.
        addElement("v", true)
    }

    override fun serialize(encoder: Encoder, value: VideoUpstreamCategory) {
        val output = encoder.beginStructure(descriptor)
        val shouldEncode = output.shouldEncodeElementDefault(descriptor, 0)
        // A value of VIDEO_UPSTREAM is left out under default-skipping formats; any other string
        // is always written.
        if (shouldEncode || !value.v.equals("VIDEO_UPSTREAM")) output.encodeStringElement(descriptor, 0, value.v)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoUpstreamCategory {
        val input = decoder.beginStructure(descriptor)

        var value2: String? = null

        var isNotSerializationCompleted = true
        while (isNotSerializationCompleted) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isNotSerializationCompleted = false
                // A repeated v key keeps only the last value read.
                0 -> value2 = input.decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        return VideoUpstreamCategory(value2 ?: "VIDEO_UPSTREAM")
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(serializer<String>())
    }

}
