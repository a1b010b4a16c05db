/*
 * Serializes IceCheckingState as a structure with one optional string element, "v". serialize
 * omits v when it equals "ICE_CHECKING", unless the format asks for defaults. deserialize uses the
 * one-argument constructor only when v was read. Otherwise it uses the no-argument constructor,
 * leaving the class's own default in effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object IceCheckingAdditionalInfoSerializer : GeneratedSerializer<IceCheckingState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_CHECKING", this, 1).apply {
            addElement("v", true)
        }

    override fun serialize(encoder: Encoder, value: IceCheckingState) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // For example, v = "ICE_CHECKING" produces an empty structure in a format that skips
        // defaults, while any other value is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.v != "ICE_CHECKING") {
            output.encodeStringElement(serialDesc, 0,value.v)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): IceCheckingState {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var v:String?
        var decoding = true
        // Bit 1 records whether v was read; it picks the constructor below.
        var slotsForFields = 0
        v = null
        while (decoding) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    v = input.decodeStringElement(serialDesc, 0)
                    slotsForFields = slotsForFields or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // v cannot be null here, because bit 1 is set only after decodeStringElement has assigned
        // it.
        return if (slotsForFields and 1 != 0) IceCheckingState(v!!) else IceCheckingState()
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
