/*
 * Serializer for IceCandidateType as a structure with one optional element, v, which holds the
 * type string. ICECANDIDATE acts as the default on both sides. Serialize leaves v out when the
 * value equals it, and deserialize supplies it when v is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
internal object IceCandidateInfoSerializer : GeneratedSerializer<IceCandidateType> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_CANDIDATE", this, 1).apply {
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: IceCandidateType) {
        encoder.beginStructure(descriptor).run {
            // v is written only if the format asks for defaults or the type differs from
            // ICECANDIDATE. Otherwise IceCandidateType("ICECANDIDATE") encodes as an empty object.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "ICECANDIDATE") {
                encodeStringElement(descriptor, 0, value.type)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): IceCandidateType {
        var type: String? = null
        decoder.beginStructure(descriptor).run {
            while (true) {
                // Any element index other than 0 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> type = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // A missing v leaves type null, so {} decodes to ICECANDIDATE, while {"v":"X"} keeps X.
        return IceCandidateType(type ?: "ICECANDIDATE")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
