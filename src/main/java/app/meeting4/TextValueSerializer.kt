/*
 * Maps TextValue to and from a bare string for kotlinx serialization.
 */
package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes TextValue as a bare string and reads any string back as its OTHER kind.
 */
object TextValueSerializer : KSerializer<TextValue> {
    /**
     * A primitive STRING descriptor makes formats such as JSON expect and emit a plain string
     * rather than an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zoho.rtcplatform.meetingsclient.webrtcconnection.RTCPLogger.AdditionalInfo3",
        PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: TextValue) {
        encoder.encodeString(value.value)
    }

    /**
     * Deserialization never restores the original kind: a serialized value "x" of any TextValue
     * type comes back as OtherConferenceType("x").
     */
    override fun deserialize(decoder: Decoder): TextValue = OtherConferenceType(decoder.decodeString())
}
