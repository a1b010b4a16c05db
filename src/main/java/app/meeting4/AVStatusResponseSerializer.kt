/*
 * Converts a MuteState to and from a structure with one optional boolean element, muted, using the
 * serialization library's internal generated-serializer hooks. The descriptor fixes the element's
 * name and index, and serialize, deserialize and childSerializers must all share them. Decoding
 * always builds the MuteState with 1 as its first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AVStatusResponseSerializer : GeneratedSerializer<MuteState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.AVStatusResponse",
            this, 1,
        ).apply {
            addElement("muted", true)
        }

    override fun serialize(encoder: Encoder, value: MuteState) {
        val out = encoder.beginStructure(descriptor)
        // False is treated as the default, so it is skipped unless the encoder asks for defaults;
        // decoding then restores false from the initial value.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.muted) {
            out.encodeBooleanElement(descriptor, 0, value.muted)
        }
        out.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MuteState {
        var muted = false
        val input = decoder.beginStructure(descriptor)
        var cont = true
        while (cont) {
            // Index -1 means the input is exhausted; any index other than 0 throws.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false
                0 -> muted = input.decodeBooleanElement(descriptor, 0)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return MuteState(1, muted)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())
}
