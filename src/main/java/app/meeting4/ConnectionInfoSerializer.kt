/*
 * Serializes ConnectedState as a structure with one optional string element, "v", at index 0, and
 * rebuilds it from that element. serialize may leave the element out when it holds "CONNECTED",
 * and deserialize restores "CONNECTED" when it is missing, so both directions agree on that
 * default. The file-level suppression and opt-in let it use the library's internal
 * GeneratedSerializer and descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ConnectionInfoSerializer : GeneratedSerializer<ConnectedState> {
    /**
     * The element count 1 must equal the number of addElement calls; index 0 is the element that
     * both serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.CONNECTED", this, 1).apply {
            addElement("v", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun serialize(encoder: Encoder, value: ConnectedState) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // the default "CONNECTED" is written only when the format asks for defaults
        if (compositeOutput.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.value != "CONNECTED"
        ) compositeOutput.encodeStringElement(descriptor, 0, value.value)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * seen1 records which fields were read (bit 0x1 for "v"); a missing "v" decodes as the
     * default "CONNECTED".
     */
    override fun deserialize(decoder: Decoder): ConnectedState {
        var seen1 = 0
        var v: String? = null
        val compositeInput = decoder.beginStructure(descriptor)

        // For empty input the first index is -1, so v stays null and the result is
        // ConnectedState("CONNECTED"); for input with v "X", index 0 is read once and the result
        // holds "X". Any other index is an element the descriptor does not declare.
        loop@ while (true) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    v = compositeInput.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }

                -1 -> break@loop

                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        return ConnectedState(v ?: "CONNECTED")
    }
}
