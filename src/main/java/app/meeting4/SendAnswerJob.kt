/*
 * Sets the target SDP as the remote answer on the owner's peer connection, if there is one, with
 * an observer for the outcome.
 */
package app.meeting4

import app.media.webrtc.SdpType
import app.media.webrtc.SessionDescription2

internal class SendAnswerJob(val owner: UpStreamConnection, val target: String) {
    suspend fun run() {
        owner.peerConnection?.setRemoteDescription(UpStreamAnswerObserver(owner,target), SessionDescription2(SdpType.Answer, target))
    }

}
