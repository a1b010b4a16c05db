package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.RtcIceCandidate

private suspend fun MediaController.addIceCandidates(
    answerSdp: String,
    iceCandidates: List<RtcIceCandidate>,
    onIceCandidates: Function3<Any?, Any?, Any?, Unit>,
): EmbeddedActivity {
    // The answer is sent before the given candidates are added to the peer connection.
    dataChannelConnection?.let { connection ->
        withContext(Dispatchers.IO) {
            SendAnswerCoroutine(
                dataChannelConnection = connection,
                sdp = answerSdp,
            )
        }
    }
    dataChannelConnection?.let { connection ->
        iceCandidates.forEach {
            connection.peerConnection?.addIceCandidate(it)
        }
    }
    dataChannelConnection?.messageHandler = onIceCandidates
    // Pending servers are mapped to their sdp and then cleared, so each is returned once; empty
    // without a connection.
    val iceServers = dataChannelConnection?.pendingServers
        ?.map { it.sdp }
        ?.also { dataChannelConnection?.pendingServers?.clear() }
        ?: emptyList()

    val conferenceJoined = dataChannelConnection?.initialized ?: false
    val role = dataChannelConnection?.state

    return EmbeddedActivity(
        iceServers = iceServers,
        conferenceJoined = conferenceJoined,
        role = role ?: SubCategory.UNDEFINED
    )
}
