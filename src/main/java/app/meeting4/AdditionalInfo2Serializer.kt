/*
 * Encodes and decodes RequestStateFailed as a structure with one optional string element "v",
 * using internal kotlinx.serialization APIs that the suppress and opt-in annotations above unlock.
 * Writing skips "v" when it equals "FAILED", unless the format asks for defaults. Reading collects
 * "v" if it is present and otherwise falls back to the constructor default.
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

object AdditionalInfo2Serializer : GeneratedSerializer<RequestStateFailed> {
    /**
     * Index 0 is "v". Marking it optional lets decoders accept input without it, and deserialize
     * handles that case through the bitmask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.FAILED", this, 1).apply {
            addElement("v", isOptional = true)
        }
    override fun serialize(encoder: Encoder, value: RequestStateFailed) {
        val output_ = encoder.beginStructure(descriptor)
        // For example, with v = "FAILED" and a format that does not encode defaults, nothing is
        // written. Any other value, or defaults switched on, writes the element.
        if(output_.shouldEncodeElementDefault(descriptor, 0) || value.v!="FAILED")
            output_.encodeStringElement(descriptor, 0, value.v)
        output_.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RequestStateFailed {
        // Bit 0 records whether "v" was read. field0_ reaches the result only when that bit is
        // set, so its placeholder never does.
        var bitMask0_= 0
        val input_ = decoder.beginStructure(descriptor)
        var field0_= ""
        l1_@while(true){
            val index_ = input_.decodeElementIndex(descriptor)
            // Any index other than 0 or DECODE_DONE is outside the single-element descriptor and
            // raises UnknownFieldException.
            when(index_){
                CompositeDecoder.DECODE_DONE -> break@l1_
                0 -> {
                    field0_ = input_.decodeStringElement(descriptor, 0)
                    bitMask0_ = bitMask0_ or (1 shl 0)
                }
                else -> throw UnknownFieldException(index_)
            }
        }
        input_.endStructure(descriptor)
        // an absent "v" keeps the class default
        return if ((bitMask0_ and 1) != 0) RequestStateFailed(v=field0_) else RequestStateFailed()
    }

    /**
     * Gives the element serializers in descriptor order: one String serializer, for "v".
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

}
