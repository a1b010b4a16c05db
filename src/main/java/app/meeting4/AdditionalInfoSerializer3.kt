package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes StringValue as a bare JSON string and reads any string back as its OTHER kind.
 */
internal object AdditionalInfoSerializer3 : KSerializer<StringValue> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.webrtcconnection.RTCPLogger.AdditionalInfo2",
            PrimitiveKind.STRING
        )

    /**
     * Deserializing always yields OTHER, whatever StringValue subtype was written.
     */
    override fun deserialize(decoder: Decoder): StringValue =
        OtherPayload(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: StringValue) {
        encoder.encodeString(value.value)
    }
}
