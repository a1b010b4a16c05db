/*
 * Sends the request's ICE candidate SDP as a DATA_CHANNEL offer to its target peer through
 * repository2 on IO, with a quota for the listener from ConferenceAnalytics and the request's
 * reconnection and retry flags.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchConferenceSuspend(owner: MeetingController, request: MeetingsMediaData, listener: SubCategory) {
    val repo = owner.repository2
    // The next three values must be non-null, or this throws before sending.
    val conferenceId = owner.state.conferenceId.value!!
    val targetPeer = request.targetPeer!!
    val sdp = request.iceCandidate?.sdp!!
    val quota = ConferenceAnalytics.getQuota(listener)
    withContext(Dispatchers.IO) {
        repo.sendOfferSdpRequest(
            conferenceId = conferenceId,
            streamType = StreamType.DATA_CHANNEL,
            targetPeer = targetPeer,
            offerSdp = sdp,
            isReconnection = request.reconnection,
            retry = request.retry,
            quota = quota
        )
    }.onSuccess { _ ->
        if (request.reconnection) {
            owner.mediaController
        }
    }
}
