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
 * Serializer for DownStreamOfferResponse with five nullable elements, each declared as required.
 */
@OptIn(InternalSerializationApi::class)
internal object DownStreamOfferResponseSerializer :
    GeneratedSerializer<DownStreamOfferResponse> {
    /**
     * The serial name must stay unchanged, because it identifies this type to the format.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleConferenceStartResponse.ConferenceStartOfferDetailsResponse.DownStreamOfferResponse", this, 5).apply {
            // The element order fixes the indexes 0 to 4 used in serialize and deserialize.
            // Renaming a string changes the expected wire key.
            addElement("offerSdp", false)
            addElement("remoteIceCandidates", false)
            addElement("ssrclist", false)
            addElement("streamIds", false)
            addElement("screenShareDetails", false)
        }

    override fun serialize(encoder: Encoder, value: DownStreamOfferResponse) {
        encoder.encodeStructure(descriptor) {
            // Null values are encoded explicitly rather than omitted, since each element goes
            // through the nullable path.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.offerSdp)
            encodeNullableSerializableElement(
                descriptor, 1, ListSerializer(IceCandidate.serializer()),
                value.remoteIceCandidates
            )

            encodeNullableSerializableElement(
                descriptor, 2, ListSerializer(UserStreamInfo.serializer()),
                value.ssrcList
            )
            encodeNullableSerializableElement(
                descriptor, 3, ListSerializer(StreamDetailsDto.serializer()),
                value.streamIds
            )
            encodeNullableSerializableElement(
                descriptor,
                4,
                ScreenShareDetailsResponse.serializer(),
                value.screenShareDetails
            )
        }
    }

    override fun deserialize(decoder: Decoder): DownStreamOfferResponse {
        return decoder.decodeStructure(descriptor) {
            // Each decoded index sets its own bit: 1, 2, 4, 8 and 0x10. If all five are present,
            // seen is 0x1F.
            var seen = 0
            var offerSdp: String? = null
            var remoteIceCandidates: List<IceCandidate>? = null
            var ssrclist: List<UserStreamInfo>? = null
            var streamIds: List<StreamDetailsDto>? = null
            var screenShareDetails: ScreenShareDetailsResponse? = null
            var done = false
            while (!done) {
                // Fields may arrive in any order. A repeated field is decoded again with its
                // previous value passed in.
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
                            ListSerializer(IceCandidate.serializer()),
                            remoteIceCandidates
                        )
                        seen = seen or 2
                    }

                    2 -> {
                        ssrclist = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ListSerializer(UserStreamInfo.serializer()),
                            ssrclist
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        streamIds = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            ListSerializer(StreamDetailsDto.serializer()),
                            streamIds
                        )
                        seen = seen or 8
                    }

                    4 -> {
                        screenShareDetails = decodeNullableSerializableElement(
                            descriptor,
                            4,
                            ScreenShareDetailsResponse.serializer(),
                            screenShareDetails
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // 읽은 필드 비트마스크와 함께 생성 (누락된 필수 필드 검사)
            DownStreamOfferResponse(
                seen,
                offerSdp,
                remoteIceCandidates,
                ssrclist,
                streamIds,
                screenShareDetails
            )
        }
    }

    /**
     * These must match the descriptor order and nullability element by element.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ListSerializer(IceCandidate.serializer()).nullable,
            ListSerializer(UserStreamInfo.serializer()).nullable,
            ListSerializer(StreamDetailsDto.serializer()).nullable,
            ScreenShareDetailsResponse.serializer().nullable
        )
    }
}
