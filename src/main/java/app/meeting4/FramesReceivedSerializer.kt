/*
 * Writes and reads FramesReceived as a structure with one optional string element, v. Encoding
 * skips v when it equals "FRAMES_RECEIVED", unless the format asks for defaults to be written.
 * Decoding records whether v appeared and otherwise falls back to the no-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FramesReceivedSerializer : GeneratedSerializer<FramesReceived> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.FRAMES_RECEIVED", this, 1).apply {
            // true marks v optional, so input without it decodes without a missing-field error.
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: FramesReceived) {
        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || value.v != "FRAMES_RECEIVED") {
                encodeStringElement(descriptor, 0, value.v)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FramesReceived {
        // Bit 0 is set once v is decoded, and it decides which constructor builds the result.
        var seenMask = 0
        var value9: String? = null
        decoder.beginStructure(descriptor).run {
            var isDone = false
            while (!isDone) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        value9 = decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            endStructure(descriptor)
        }
        // For an empty structure the mask stays 0 and FramesReceived() is returned; when v = "x"
        // is present the mask is 1 and "x" is passed in.
        return if (seenMask and 1 != 0) FramesReceived(value9!!) else FramesReceived()
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
