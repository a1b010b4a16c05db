/*
 * Sends an SDP answer over the controller's data channel connection, then feeds the given remote
 * ICE candidates to its peer connection, installs the candidate callback as its message handler,
 * and drains the connection's pending candidates into the returned SetAnswerData. With no
 * connection, every step is skipped and the result is an empty list, false and
 * SubCategory.UNDEFINED.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.webrtc.IceCandidate2

internal suspend fun MediaController.addIceCandidates(
    answerSdp: String,
    iceCandidates: List<IceCandidate2>,
    onIceCandidates: Function3<Any?, Any?, Any?, Unit>,
): SetAnswerData {
    dataChannelConnection?.let { connection ->
        withContext(Dispatchers.IO) {
            // withContext suspends until run returns, so the answer is sent before any candidate
            // is added.
            SendAnswerCoroutine(
                owner = connection,
                sdp = answerSdp,
            ).run()
        }
    }
    dataChannelConnection?.let { connection ->
        iceCandidates.forEach {
            connection.peerConnection?.addIceCandidate(it)
        }
    }
    dataChannelConnection?.messageHandler = onIceCandidates
    // map builds a new list, so clearing pending candidates afterwards leaves the returned list
    // intact.
    val iceServers = dataChannelConnection?.pendingIceCandidates
        ?.map { app.meeting4.IceCandidate2(it.sdpMLineIndex, it.candidate, it.sdpMid) }
        ?.also { dataChannelConnection?.pendingIceCandidates?.clear() }
        ?: emptyList()

    val conferenceJoined = dataChannelConnection?.isReconnect ?: false
    val role = dataChannelConnection?.subCategory

    return SetAnswerData(
        iceCandidates = iceServers,
        reconnection = conferenceJoined,
        subCategory = role ?: SubCategory.UNDEFINED
    )
}
