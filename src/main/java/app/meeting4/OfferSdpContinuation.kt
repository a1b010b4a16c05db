package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import meeting.MediaKind
import org.webrtc.MediaConstraints

class OfferSdpContinuation(
    private val owner: UpStreamConnection,
    private val iceRestart: Boolean
) {
    /**
     * Does nothing when there is no peer connection or no offer is produced. With iceRestart (the
     * reconnect loop's restart of a connection that was ready) the offer asks for new ICE
     * credentials.
     */
    suspend fun invoke() {
        val offerResult = owner.peerConnection?.createOffer(
            constraints = MediaConstraints().apply {
                if (iceRestart) mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
            }
        )

        if (offerResult != null) {
            val sdp = offerResult.sdp
            // The offer SDP is stored in pendingId before the local description is set.
            owner.pendingId = sdp
            if(owner.mediaConnectionMode == MediaKind.VIDEO) {
                MeetingsLogger.d("RTCP_VideoLayering", "offer video sdp: ${owner.summarizeSdp(sdp)}")
            }

            owner.peerConnection?.let {
                it.setLocalDescription(offerResult)
            }

            val attempt = OfferTag()
            // The offer's log step runs on Dispatchers.Default within the owner's scope and is not
            // awaited here.
            owner.coroutineScope.launch(Dispatchers.Default, block = StartConnectionCoroutine(owner, attempt, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
