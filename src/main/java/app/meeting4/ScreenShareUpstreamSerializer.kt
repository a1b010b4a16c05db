/*
 * Serializer for ScreenShareUpstream that reads and writes a single optional element v carrying
 * the type string, with SS_UPSTREAM as its default. Encoding drops v when it equals that default,
 * and decoding restores the default when v is missing. As a result, a default value round-trips
 * through an object with no v.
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
internal object ScreenShareUpstreamSerializer : GeneratedSerializer<ScreenShareUpstream> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.SCREEN_SHARE_UPSTREAM", this, 1).apply {
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: ScreenShareUpstream) {
        encoder.beginStructure(descriptor).run {
            // When the format skips defaults, ScreenShareUpstream("SS_UPSTREAM") produces no v,
            // while ScreenShareUpstream("X") writes v as X.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "SS_UPSTREAM") {
                encodeStringElement(descriptor, 0, value.type)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ScreenShareUpstream {
        var type: String? = null
        decoder.beginStructure(descriptor).run {
            while (true) {
                // Only index 0 is known here. Any other index throws UnknownFieldException before
                // a value is built.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> type = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // A missing v leaves type null, which falls back to SS_UPSTREAM. An explicit v is kept as
        // given.
        return ScreenShareUpstream(type ?: "SS_UPSTREAM")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
