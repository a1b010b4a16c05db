/*
 * Converts VideoDownstreamState to and from a structure with one optional string element, "v",
 * whose default is "VIDEO_DOWNSTREAM". Serialize leaves out the element when it holds the default,
 * unless the format asks for defaults. Deserialize puts the default back when the element is
 * absent, so an empty structure and a default-valued one decode to the same state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object VideoDownstreamSerializer : GeneratedSerializer<VideoDownstreamState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIDEO_DOWNSTREAM",
            generatedSerializer = VideoDownstreamSerializer,
            elementsCount = 1,
        ).also {
            // Marked optional (true), so a missing "v" is not an error, and deserialize fills in
            // the default.
            it.addElement("v", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: VideoDownstreamState,
    ) {
        val composite: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // For example, v = "VIDEO_DOWNSTREAM" with defaults not encoded writes an empty structure.
        // Any other value is always written.
        if (composite.shouldEncodeElementDefault(this.descriptor, 0) ||
            value.v != "VIDEO_DOWNSTREAM"
        ) {
            composite.encodeStringElement(this.descriptor, 0, value.v)
        }
        composite.endStructure(this.descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoDownstreamState {
        val composite: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var v: String? = null
        var loop = true
        while (loop) {
            val index: Int = composite.decodeElementIndex(this.descriptor)
            when (index) {
                // If "v" repeats, the last value read wins.
                0 -> v = composite.decodeStringElement(this.descriptor, 0)
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        // The element is optional; an absent one takes its default.
        return VideoDownstreamState(v = v ?: "VIDEO_DOWNSTREAM")
    }

    /**
     * The single element is a non-nullable string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
