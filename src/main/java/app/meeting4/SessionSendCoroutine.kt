/*
 * Forwards an answer's ICE candidates and reconnection flag to repository2 for the owner's current
 * meeting and stream type.
 */
package app.meeting4

import app.meeting3.StreamType

/** Passes the request for the current meeting to the repository. */
class SessionSendCoroutine(
    private val owner: MeetingController,
    private val label: StreamType,
    private val request: SetAnswerData
) {
    suspend fun run() {
        // Throws NullPointerException when no meeting name is set. The last argument is derived
        // from the request's subCategory.
        owner.repository2.updateMeetingState(
            owner.state.meetingName.value!!,
            label,
            request.iceCandidates,
            true,
            request.reconnection,
            ConferenceAnalytics.getQuota(request.subCategory)
        )
    }
}
