package app.meeting4

import org.webrtc.MediaConstraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferSdpCoroutine2(private val offerOwner: DownStreamConnection) {

    suspend fun run(scope: CoroutineScope) {

        // Without a peer connection there is no answer to make, so the call returns without
        // logging or storing anything.
        val peerConnection = offerOwner.peerConnection ?: return

        val mediaConstraints = MediaConstraints()
        val sessionDescription = peerConnection.createAnswer(mediaConstraints) ?: return

        val info = "DownStreamConnection setOfferSDP mediaConnectionMode = ${offerOwner.mediaConnectionMode} createAnswer " + sessionDescription + " "
        MeetingsLogger.logWithTag(null, info, 5)
        offerOwner.sdpDescription = sessionDescription.sdp

        // The connection is read again, so if it has been cleared since the answer, the SDP is
        // still stored but no local description is set.
        offerOwner.peerConnection?.setLocalDescription(sessionDescription)

        val listener = AnswerInfo()
        // Runs on the connection's own scope, not on the caller's scope
        offerOwner.coroutineScope.launch(Dispatchers.Default, block = ModeSwitchContinuation(offerOwner, listener, null) as suspend CoroutineScope.() -> Unit)
    }
}
