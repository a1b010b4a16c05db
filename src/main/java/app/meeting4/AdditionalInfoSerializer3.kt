package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes StringValue as a bare JSON string and reads any string back as AdditionalInfo2.
 */
internal object AdditionalInfoSerializer3 : KSerializer<StringValue> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.webrtcconnection.RTCPLogger.AdditionalInfo2",
            PrimitiveKind.STRING
        )

    /**
     * Deserializing always yields AdditionalInfo2, whatever StringValue subtype was written.
     */
    override fun deserialize(decoder: Decoder): StringValue =
        AdditionalInfo2(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StringValue) {
        encoder.encodeString(value.value)
    }
}
