/*
 * Converts OtherConferenceType to and from a structure with one optional string element, "v",
 * under a fixed serial name. Decoding pulls element indices until the decoder signals the end.
 * Encoding leaves the element out when it holds the empty-string default and the format does not
 * ask for defaults.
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

public object OtherAdditionalInfoSerializer : GeneratedSerializer<OtherConferenceType> {

    /**
     * There is one element, and addElement(..., true) marks "v" optional, so input may leave it
     * out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.OTHER",
            this,
            1
        ).apply { addElement("v", true) }

    /**
     * Array position 0 must match element index 0, the string "v".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    /**
     * A field absent from the input leaves value null, which becomes an empty string, so a missing
     * field and an empty one decode alike.
     */
    override fun deserialize(decoder: Decoder): OtherConferenceType = with(descriptor) {
        var value: String? = null
        var loop = true
        var composite = decoder.beginStructure(this)
        // decodeElementIndex returns -1 once the structure is exhausted. Any index other than 0 is
        // unexpected and throws UnknownFieldException.
        while (loop) when (val i = composite.decodeElementIndex(this)) {
            -1 -> loop = false
            0 -> {
                value = composite.decodeStringElement(this, 0)
            }

            else -> throw UnknownFieldException(i)
        }
        // endStructure closes the structure opened by beginStructure and must run before the value
        // is returned.
        composite.endStructure(this)

        OtherConferenceType(value ?: "")
    }

    override fun serialize(encoder: Encoder, value: OtherConferenceType) = with(descriptor) {
        // This local shadows the parameter with the wrapped string, so the lines below see a
        // String.
        val value = value.value
        val composite = encoder.beginStructure(this)
        // Writes "v" if the format wants defaults or the value is not "". For example, "" with
        // defaults off writes an empty structure, which decodes back to "".
        if (composite.shouldEncodeElementDefault(this, 0) || value != "") {
            composite.encodeStringElement(this, 0, value)
        }
        composite.endStructure(this)
    }
}
