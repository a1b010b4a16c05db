package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class IceCandidate2(
    val sdpMLineIndex: Int?,
    val candidate: String?,
    val sdpMid: String?
) {
    // Candidate and sdpMid are only reported as present or not
    override fun toString(): String =
        "{sdpMLineIndex=$sdpMLineIndex, candidate=${!candidate.isNullOrEmpty()}, sdpMid=${!sdpMid.isNullOrEmpty()}}"
}
