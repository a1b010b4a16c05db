/*
 * Serializer for StartTranscriptResponse, which has one required string element, domain. The
 * descriptor is built once in init and shared by serialize and deserialize, and both use index 0
 * for domain. Deserialization loops over element indices and records each field it sees as a bit
 * in a mask. After the structure ends, it throws a missing-field error if the domain bit is not
 * set.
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

internal object StartTranscriptResponseSerializer : GeneratedSerializer<StartTranscriptResponse> {
    final override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.meetingsclient.data.remote.entities.StartTranscriptResponse",
            generatedSerializer = this,
            elementsCount = 1
        )
        serialDescriptor.addElement("domain", false)
        descriptor = serialDescriptor
    }

    /**
     * Has one entry for the single element, in the same position as element index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: StartTranscriptResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.domain)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StartTranscriptResponse {
        var index: Int
        val input = decoder.beginStructure(descriptor)
        // Bit 1 stands for domain; reading that element sets the mask to 1, so the check after the
        // loop passes.
        var seenMask = 0
        var reading = true
        var domain: String? = null
        while (reading) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    domain = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If "domain" never appeared, the mask stays 0 and the missing field is reported.
        if (1 != (seenMask and 1)) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 1, descriptor)
        // Reached only when the domain bit is set, so domain is non-null here.
        return StartTranscriptResponse(domain!!)
    }
}
