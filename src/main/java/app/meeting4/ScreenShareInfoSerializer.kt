/*
 * Serializes ScreenShareDownstream as a structure with one optional string element, "v", whose
 * default is "SS_DOWNSTREAM". When writing, the element is left out if it holds the default,
 * unless the format asks for defaults to be encoded. When reading, a missing element falls back to
 * that same default, so values survive a round trip either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ScreenShareInfoSerializer : GeneratedSerializer<ScreenShareDownstream> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.SCREEN_SHARE_DOWNSTREAM", this, 1).apply {
            addElement("v", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: ScreenShareDownstream) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // For example, with default encoding off, v = "SS_DOWNSTREAM" produces an empty structure,
        // while any other value is written out.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.v != "SS_DOWNSTREAM") {
            composite.encodeStringElement(desc, 0, value.v)
        }
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ScreenShareDownstream {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var assignedMask = 0
        var localVersion: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            // Indices are read until DECODE_DONE; index 0 fills v, and any other index throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    localVersion = composite.decodeStringElement(desc, 0)
                    assignedMask = assignedMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The fallback uses the same literal that serialize leaves out.
        return ScreenShareDownstream(
            v = localVersion ?: "SS_DOWNSTREAM",
        )
    }
}
