/*
 * Writes and reads AnswerInfo as a one-element structure whose single string element uses the key
 * "v". serialize leaves the element out when it holds the default and the format does not ask for
 * defaults. deserialize puts "ANSWER" back when the element is absent, so both directions agree on
 * the same default value.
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

object AnswerInfoSerializer : GeneratedSerializer<AnswerInfo> {
    override fun serialize(encoder: Encoder, value: AnswerInfo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // The value is only written when it differs from the default "ANSWER" or defaults are requested
        if (output.shouldEncodeElementDefault(desc, 0) || value.value8 != "ANSWER") {
            output.encodeStringElement(desc, 0, value.value8)
        }

        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): AnswerInfo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var fv8: String? = null
        var loop = true

        while (loop) {
            when (val idx = input.decodeElementIndex(desc)) {
                // If the key appears more than once, the last value read wins.
                0 -> fv8 = input.decodeStringElement(desc, 0)

                // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so no
                // unexpected element is silently skipped here.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(desc)
        // For example, an input of {} leaves fv8 null and gives AnswerInfo("ANSWER").
        return AnswerInfo(fv8 ?: "ANSWER")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ANSWER",
        this,
        1
    ).apply {
        // true marks "v" as optional, so an input without it is not a missing-field error.
        addElement("v", true)
    }
}
