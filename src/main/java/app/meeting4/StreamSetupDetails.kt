package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable
data class StreamSetupDetails(
    val offerSdp: String?,
    val remoteIceCandidates: List<RemoteIceCandidatesResponse>?,
    val ssrcList: List<String>?,
    val streamIds: List<String>?,
    val screenShareDetails: ScreenShareInfo?
) {
    // Only reports whether an offer SDP is present, not its content.
    override fun toString(): String =
        "{offerSdp=${!offerSdp.isNullOrEmpty()}, remoteIceCandidates=$remoteIceCandidates, ssrcList=$ssrcList, streamIds=$streamIds, screenShareDetails=$screenShareDetails}"

    companion object {
        // The plugin's lazy child-serializer bodies, as CandidatesSerializerSupplier and SsrcSerializerSupplier call them.
        @JvmStatic fun candidatesSerializer(): KSerializer<List<RemoteIceCandidatesResponse>> = ListSerializer(RemoteIceCandidatesResponse.serializer())
        @JvmStatic fun ssrcSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
