/*
 * Sends an audio-stream SDP answer to repository2 on the IO dispatcher, keyed by the current
 * meeting name, with quota from ConferenceAnalytics for the join mode; null meeting name or sdp
 * throws.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MeetingController.audioTrackCoroutine(
    iceAnswer: IceAnswer,
    joinMode: SubCategory,
) {
    val sessionId = state.meetingName.value!!
    withContext(Dispatchers.IO) {
        repository2.audioTrack(
            sessionId = sessionId,
            streamType = StreamType.AUDIO,
            sdpAnswer = iceAnswer.sdp!!,
            clientKey = iceAnswer.iceCandidates?.sdp,
            isReconnect = iceAnswer.clientKey,
            sessionDuration = ConferenceAnalytics.getQuota(joinMode),
        )
    }
}
