/*
 * Reads and writes IceGatheringCompleteState as a structure with one optional string element v.
 * When v is absent, decoding keeps the class's own default; otherwise it uses the decoded string.
 * Encoding leaves v out when it equals the literal compared against in serialize, unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object IceGatheringCompleteInfoSerializer : GeneratedSerializer<IceGatheringCompleteState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_GATHERING_COMPLETE", this, 1).apply {
            // Marked optional, so a missing v is not an error during decoding.
            addElement("v", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): IceGatheringCompleteState {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var v: String? = null
        var flag = true
        var seen = 0

        while (flag) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // decodeStringElement reads a non-null string, so an explicit null for v fails
                    // here.
                    v = composite.decodeStringElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Bit 0 is set only after v is assigned, so v!! sees a decoded string; with no v the
        // no-argument constructor supplies the value.
        return if (seen and 1 != 0) IceGatheringCompleteState(v!!) else IceGatheringCompleteState()
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: IceGatheringCompleteState) {
        val descriptor: SerialDescriptor = this.descriptor
        val cval = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reflects the format's settings, for example encodeDefaults in
        // Json; otherwise only a v that differs from the literal is written.
        if (cval.shouldEncodeElementDefault(descriptor, 0) ||  value.v != "ICE_GATHERING_COMPLETE") {
            cval.encodeStringElement(
                descriptor,
                0,
                value.v
            )
        }
        cval.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
