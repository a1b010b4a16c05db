/*
 * Hand-written kotlinx.serialization serializer for VirtualBackgroundEffect with one optional
 * string element, "v". serialize leaves "v" out when it equals "background", unless the format
 * asks for defaults. deserialize loops over element indexes and records whether "v" arrived; if it
 * did not, it builds the object with the no-argument constructor. Both directions share the
 * one-element descriptor, so the element's index 0 must match the index the decoder checks.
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

internal object AdditionalInfo2Serializer2 : GeneratedSerializer<VirtualBackgroundEffect>{
    /**
     * The element is flagged optional (true), so formats accept input that has no "v".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.VIRTUAL_BACKGROUND", this, 1).apply {
        addElement("v", true)
    }

    override fun serialize(encoder: Encoder, value: VirtualBackgroundEffect) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The default value is only written when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.v != "background") {
            composite.encodeStringElement(descriptor, 0, value.v)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VirtualBackgroundEffect {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var v: String? = null
        var reading = true
        // Bit 0 records whether "v" was present; an absent "v" keeps the default.
        var seenMask = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false
            } else if (index == 0) {
                v = composite.decodeStringElement(descriptor, 0)
                seenMask = 1
            } else {
                // The descriptor has only index 0, so any other index fails the whole decode.
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // v!! holds, because bit 0 is set only right after v gets a non-null decoded string.
        return if (seenMask and 1 != 0) VirtualBackgroundEffect(v!!) else VirtualBackgroundEffect()
    }

    /**
     * StringSerializer is element 0's serializer, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf( StringSerializer)

}
