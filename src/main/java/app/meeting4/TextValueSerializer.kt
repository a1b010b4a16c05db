package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Both directions use a plain string, but they differ: serialize writes a ConnectionStateError's
 * responseReceivedTime, and deserialize returns a TextValue.
 */
object TextValueSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.webrtcconnection.RTCPLogger.AdditionalInfo3",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: Any) {
        // Any value that is not a ConnectionStateError throws ClassCastException here.
        encoder.encodeString((value as ConnectionStateError).responseReceivedTime)
    }

    override fun deserialize(decoder: Decoder): Any = TextValue(decoder.decodeString())
}
