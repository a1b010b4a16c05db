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

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.OTHER",
            this,
            1
        ).apply { addElement("v", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    /**
     * A field absent from the input leaves v1 null, which becomes an empty string, so a missing
     * field and an empty one decode alike.
     */
    override fun deserialize(decoder: Decoder): OtherConferenceType = with(descriptor) {
        var v1: String? = null
        var v1Missing = true
        var endStructure = decoder.beginStructure(this)
        // Loops until the decoder reports the end of the structure with -1; any index other than 0
        // throws UnknownFieldException.
        while (v1Missing) when (val i = endStructure.decodeElementIndex(this)) {
            -1 -> v1Missing = false
            0 -> {
                v1 = endStructure.decodeStringElement(this, 0)
            }

            else -> throw UnknownFieldException(i)
        }
        endStructure.endStructure(this)

        OtherConferenceType(v1 ?: "")
    }

    override fun serialize(encoder: Encoder, value: OtherConferenceType) = with(descriptor) {
        val value = value.value
        val endStructure = encoder.beginStructure(this)
        // The empty string is the default, so it is written only when the format asks for
        // defaults; otherwise the field is left out, and deserialize restores it as empty.
        if (endStructure.shouldEncodeElementDefault(this, 0) || value != "") {
            endStructure.encodeStringElement(this, 0, value)
        }
        endStructure.endStructure(this)
    }
}
