package app.media.webrtc

/**
 * An ICE candidate as the peer connection reports it: the m-line's mid and index and the
 * candidate line, also read as sdp.
 */
data class IceCandidate2(
    val sdpMid: String,
    val sdpMLineIndex: Int,
    val candidate: String
) {
    @JvmField
    val sdp: String = candidate
}
