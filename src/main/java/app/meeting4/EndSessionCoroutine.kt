package app.meeting4

import app.media.webrtc.OfferOptions

/**
 * Creates an offer and applies it locally, if a peer connection exists.
 */
internal class EndSessionCoroutine(private val connection: RtcConnection) {
    suspend operator fun invoke() {
        val peerConnection = connection.peerConnection ?: return
        val sdp = peerConnection.createOffer(OfferOptions())
        // The peer connection is read again after the suspending createOffer, so the offer is
        // applied to whatever connection is current. If that connection is null, the offer is
        // dropped.
        val currentPeerConnection =
            connection.peerConnection

        if (sdp != null) {
            currentPeerConnection?.setLocalDescription(sdp)
        }
    }
}
