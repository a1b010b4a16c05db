/*
 * Serializes OfferTag as a structure with one optional string element "v" whose default is
 * "OFFER". Deserialize reads elements until the decoder reports the end, records in a bit mask
 * whether "v" was seen, and falls back to the default otherwise. Serialize writes "v" only when it
 * differs from the default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AdditionalInfo3Serializer2 : GeneratedSerializer<OfferTag> {
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.OFFER", this, 1).apply {
            // Passing true marks "v" optional, so input without it still decodes.
            addElement("v", true)
        }

    public override fun deserialize(decoder: Decoder): OfferTag {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var property1: String? = null
        var shouldContinue = true
        // Bit mask of elements read; bit 0 is set once "v" is decoded.
        var index = 0
        while (shouldContinue) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            when (val position = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    property1 = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                else -> throw UnknownFieldException(position)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input {} the mask stays 0, so the tag gets "OFFER".
        return OfferTag(
            if (index and 0b0001 == 0b0001) property1!! else "OFFER"
        )
    }

    public override fun serialize(encoder: Encoder, value: OfferTag) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.v != "OFFER") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.v)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * One entry, a string serializer for element "v".
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
