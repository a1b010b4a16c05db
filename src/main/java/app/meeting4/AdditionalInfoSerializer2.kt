/*
 * Serializes IceClosedState by hand with kotlinx.serialization as a structure with one optional
 * string element "v" whose default is "ICE_CLOSED". The encoder leaves the element out when it
 * equals that default, unless the format asks for defaults. The decoder reads element 0 if present
 * and otherwise uses the same default. The file-level suppression and opt-in allow use of the
 * internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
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

public object AdditionalInfoSerializer2: GeneratedSerializer<IceClosedState>{
    /**
     * The element count passed here (1) must match the addElement calls and the single entry in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_CLOSED", this, 1).apply {
        addElement("v", isOptional = true)
    }
    override fun serialize(
        encoder: Encoder,
        value: IceClosedState
    ) {
        val output = encoder.beginStructure(descriptor)
        // Example: with v = "ICE_CLOSED" and defaults not encoded, nothing is written and the
        // structure is empty; with v = "X", "v" is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.v != "ICE_CLOSED") output.encodeStringElement(descriptor, 0, value.v)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): IceClosedState
    {
        var name: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so the
            // descriptor must list every accepted key.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> name = input.decodeStringElement(descriptor, i)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The element is optional; an absent value keeps the default
        return IceClosedState(name ?: "ICE_CLOSED")
    }
    /**
     * Entry order follows element indices, so index 0 maps to StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
