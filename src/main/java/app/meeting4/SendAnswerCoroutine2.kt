/*
 * Applies the given SDP text as a remote answer, and is skipped when peerConnection is null.
 */
package app.meeting4

import app.media.webrtc.SdpType
import app.media.webrtc.SessionDescription

private suspend fun PeerConnection.sendAnswer(sdpOffer: String) {
    val answer = SessionDescription(SdpType.Answer, sdpOffer)
    peerConnection?.setRemoteDescription(NoOpSdpObserver(), answer)
}
