/*
 * Encodes and decodes StreamSetupDetails as a five-element structure using internal
 * kotlinx.serialization types. The file-level suppression lets this code reach those types,
 * including throwMissingFieldException. Element indices 0 to 4 tie together the descriptor,
 * serialize, deserialize and childSerializers, so each element must sit at the same index with the
 * same serializer in all four. Decoding gathers elements in whatever order the input supplies,
 * records which ones arrived, and builds the object only when all five were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for StreamSetupDetails with five nullable elements, each declared as required.
 */
@OptIn(InternalSerializationApi::class)
internal object DownStreamOfferResponseSerializer :
    GeneratedSerializer<StreamSetupDetails> {
    /**
     * Each addElement passes false for optional, which makes every key required. The serial name
     * string is the name formats report for this structure.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleConferenceStartResponse.ConferenceStartOfferDetailsResponse.DownStreamOfferResponse", this, 5).apply {
            addElement("offerSdp", false)
            addElement("remoteIceCandidates", false)
            addElement("ssrclist", false)
            addElement("streamIds", false)
            addElement("screenShareDetails", false)
        }

    /**
     * All five elements are written on every call, nulls included, in index order.
     */
    override fun serialize(encoder: Encoder, value: StreamSetupDetails) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.offerSdp)
            encodeNullableSerializableElement(
                descriptor, 1, ListSerializer(RemoteIceCandidatesResponseSerializer),
                value.remoteIceCandidates
            )

            encodeNullableSerializableElement(
                descriptor, 2, ListSerializer(String.serializer()),
                value.ssrcList
            )
            encodeNullableSerializableElement(
                descriptor, 3, ListSerializer(String.serializer()),
                value.streamIds
            )
            encodeNullableSerializableElement(
                descriptor,
                4,
                ScreenShareDetailsResponseSerializer,
                value.screenShareDetails
            )
        }
    }

    override fun deserialize(decoder: Decoder): StreamSetupDetails {
        return decoder.decodeStructure(descriptor) {
            // seen is a bitmask in which bit i is set once element i is read: 1, 2, 4, 8 and 0x10.
            var seen = 0
            var offerSdp: String? = null
            var remoteIceCandidates: List<RemoteIceCandidatesResponse>? = null
            var ssrclist: List<String>? = null
            var streamIds: List<String>? = null
            var screenShareDetails: ScreenShareInfo? = null
            var done = false
            while (!done) {
                // decodeElementIndex yields indices in input order until DECODE_DONE. Any other
                // index outside 0 to 4 reaches the else branch and throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        offerSdp = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            offerSdp
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        remoteIceCandidates = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(RemoteIceCandidatesResponseSerializer),
                            remoteIceCandidates
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        ssrclist = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ListSerializer(String.serializer()),
                            ssrclist
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        streamIds = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ListSerializer(String.serializer()),
                            streamIds
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        screenShareDetails = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            ScreenShareDetailsResponseSerializer,
                            screenShareDetails
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Every element is required.
            if (31 != (seen and 31)) kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor)
            // Reaching this point means seen and 31 equalled 31, so all five bits were set. An
            // explicit null still sets its bit, so only an absent key fails: for example, a
            // missing screenShareDetails leaves seen at 15 and throws.
            StreamSetupDetails(
                offerSdp,
                remoteIceCandidates,
                ssrclist,
                streamIds,
                screenShareDetails
            )
        }
    }

    /**
     * Formats read these serializers by index in order. Each one is nullable to match the nullable
     * element calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ListSerializer(RemoteIceCandidatesResponseSerializer).nullable,
            ListSerializer(String.serializer()).nullable,
            ListSerializer(String.serializer()).nullable,
            ScreenShareDetailsResponseSerializer.nullable
        )
    }
}
