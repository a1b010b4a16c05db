package app.meeting4

import kotlinx.serialization.Serializable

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
}
