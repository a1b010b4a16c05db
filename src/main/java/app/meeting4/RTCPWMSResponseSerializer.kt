/*
 * Hand-written kotlinx.serialization serializer for RTCPWMSResponse with four elements: msg as a
 * raw JSON object, then mtype, prd and seq. Only msg is optional. serialize omits it when it is
 * null, unless the format asks for defaults. deserialize requires the other three through a bit
 * mask check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
object RTCPWMSResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<RTCPWMSResponse> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.wms.entities.RTCPWMSResponse", this, 4
    ).apply {
            // true marks msg optional, so a missing key leaves the message null.
            addElement("msg", true)
            addElement("mtype", false)
            addElement("prd", false)
            addElement("seq", false)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RTCPWMSResponse) {
        val output = encoder.beginStructure(descriptor)
        // Skipping a null msg here is what the optional flag allows; the other three elements are
        // always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.rtcpBaseWMSMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 0, JsonObject.serializer(), value.rtcpBaseWMSMessage)
        }
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.mType)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.prd)
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.seq)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RTCPWMSResponse {
        val input = decoder.beginStructure(descriptor)
        var bitMask = 0
        var rtcpBaseWmsMessage: JsonObject? = null
        var messageType: String? = null
        var period: String? = null
        // seq is decoded as a nullable Int; a present null still counts as seen.
        var sequence: Int? = null
        var loopFlag = true

        while (loopFlag) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loopFlag = false
                // The message is kept as an untyped JsonObject and is not decoded further here.
                0 -> { rtcpBaseWmsMessage = input.decodeNullableSerializableElement(descriptor, 0, JsonObject.serializer(), rtcpBaseWmsMessage); bitMask = bitMask or 1 }
                1 -> { messageType = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), messageType); bitMask = bitMask or 2 }
                2 -> { period = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), period); bitMask = bitMask or 4 }
                3 -> { sequence = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), sequence); bitMask = bitMask or 8 }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Mask 14 covers bits 2, 4 and 8 and leaves out msg's bit 1; for example, input with only
        // mtype and seq gives 10, and 10 and 14 is not 14, so it throws.
        if (14 != (bitMask and 14)) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 14, descriptor)
        return RTCPWMSResponse(rtcpBaseWmsMessage, messageType, period, sequence, )
    }

    /**
     * Order matches element indexes 0 to 3.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf<kotlinx.serialization.KSerializer<*>>(JsonObject.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)
}
