/*
 * Serializes Transcript as a structure with two fields, transcript and transcript_type, each a
 * nullable string. deserialize reads elements in any order until the decoder reports done and
 * marks each field it sees in a bit mask. It throws if either field never appeared, so both keys
 * must be present even though their values may be null. serialize writes both fields, nulls
 * included, and childSerializers lists the same serializers in element order. The file-level
 * suppression allows the call to the library's internal missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TranscriptSerializer : GeneratedSerializer<Transcript> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.LiveTranscriptWebsocketResponse.Transcript", this, 2).apply {
            // Both elements are added as non-optional, which matches the required-field check in
            // deserialize.
            addElement("transcript", false)
            addElement("transcript_type", false)
        }

    override fun serialize(encoder: Encoder, value: Transcript) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.transcript)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.transcriptType)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Transcript {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var transcript: String? = null
        var type: String? = null
        // one bit per decoded field
        var seen = 0
        var cont = true

        while (cont) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> cont = false
                0 -> {
                    transcript = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), transcript)
                    seen = seen or 1
                }
                1 -> {
                    type = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Masking with 3 keeps only the two field bits. For example, if only transcript was
        // decoded, seen is 1, so 3 != 1 and the exception reports transcript_type as missing.
        if (3 != (seen and 3)) kotlinx.serialization.internal.throwMissingFieldException(seen, 3, descriptor)
        return Transcript(transcript, type)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
}
