/*
 * Serializer for AudioInputUser with one optional string element, v, under a fixed serial name.
 * Serializing writes v only when it differs from its default tag or the format asks for defaults.
 * Deserializing reads element indexes until DECODE_DONE and records in a bit flag whether v
 * appeared, so the object can be rebuilt from either the decoded value or the default constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AudioInputUserSerializer : GeneratedSerializer<AudioInputUser> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.AUDIO_INPUT_USER", this, 1).apply {
            addElement("v", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AudioInputUser) =
        encoder.beginStructure(descriptor).run {
            // When v equals the default tag and defaults are not requested, nothing is written,
            // and decoding then falls into the absent-element branch below.
            if (shouldEncodeElementDefault(descriptor, 0) || value.v != "AUDIO_INPUT_USER"){
                encodeStringElement(descriptor, 0, value.v)
            }
            endStructure(descriptor)
        }

    override fun deserialize(decoder: Decoder): AudioInputUser = decoder.beginStructure(
        descriptor
    ).run{
        var v: String? = null
        var reachedEnd = false // do-while to read all elements
        var flags = 0
        do {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    v = decodeStringElement(descriptor, 0)
                    // Bit 0 marks v as present, which is what makes the v!! below reach only a
                    // value that was actually decoded.
                    flags = 1
                }
                CompositeDecoder.DECODE_DONE -> reachedEnd = true
                else -> throw UnknownFieldException(index)
            }
        } while (!reachedEnd)
        endStructure(descriptor)
        // An absent v keeps the default tag.
        if (flags and 1 != 0) AudioInputUser(v!!) else AudioInputUser()
    }

    /**
     * One serializer for the single element at index 0, matching the descriptor's element count of
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
