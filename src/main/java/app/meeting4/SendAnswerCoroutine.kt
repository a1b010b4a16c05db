/*
 * Sets the SDP string as the remote answer on the owner's peer connection. It returns null when
 * there is no connection and Unit otherwise.
 */
package app.meeting4

import app.meeting4.AnswerSdpObserver
import app.media.webrtc.SdpType
import app.media.webrtc.SessionDescription2

class SendAnswerCoroutine(val owner: DataChannelConnection, val sdp: String) {
  suspend fun run(): Unit? {
    val conn = owner.peerConnection ?: return null
    conn.setRemoteDescription(AnswerSdpObserver(), SessionDescription2(SdpType.Answer, sdp))
    return Unit
  }
}
