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
        // applied only if the connection that created it is still current. If that connection
        // is null or was replaced, the offer is dropped.
        val currentPeerConnection =
            connection.peerConnection?.takeIf { it === peerConnection }

        if (sdp != null) {
            currentPeerConnection?.setLocalDescription(sdp)
        }
    }
}
