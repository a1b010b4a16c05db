package app.meeting4

import kotlinx.serialization.Serializable

/**
 * One ICE candidate of the media server, as the offer carries it.
 */
@Serializable
data class RemoteIceCandidatesResponse(
    val sdpMLineIndex: Int?,
    val candidate: String?,
    val sdpMid: String?,
)
