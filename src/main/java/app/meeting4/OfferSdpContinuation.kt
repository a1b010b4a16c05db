package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.webrtc.OfferConstraints

class OfferSdpContinuation(
    private val owner: UpStreamConnection,
    private val audioOnly: Boolean
) {
    /**
     * Does nothing when there is no peer connection or no offer is produced.
     */
    suspend fun invoke() {
        val offerResult = owner.peerConnection?.createOffer(
            constraints = OfferConstraints(audioOnly = audioOnly)
        )

        if (offerResult != null) {
            val sdp = offerResult.sdp
            // The offer SDP is stored in pendingId before the local description is set.
            owner.pendingId = sdp
            if(owner.mediaConnectionMode == MediaKind.VIDEO) {
                MeetingsLogger.d("RTCP_VideoLayering", "offer video sdp: ${UpStreamConnection.summarizeSdp(sdp)}")
            }

            owner.peerConnection?.let {
                it.setLocalDescription(offerResult)
            }

            val attempt = ConnectAttempt()
            // Connection start runs on Dispatchers.Default within the owner's scope and is not
            // awaited here.
            owner.scope.launch(Dispatchers.Default) {
                owner.startConnection(attempt)
            }
        }
    }
}
