package app.meeting4

import app.meeting3.StreamType

internal class ShareRequestSender(
    private val session: MeetingController,
    private val shareType: StreamType,
    private val participants: List<@JvmSuppressWildcards IceCandidate2>,
    private val enabled: Boolean,
    private val callback: SubCategory
) {

    /**
     * Throws if no meeting name is set; the fourth argument is always true.
     */
    suspend fun send() {
        session.repository2.updateMeetingState(
            session.state.meetingName.value!!,
            shareType,
            participants,
            true,
            enabled,
            ConferenceAnalytics.getQuota(callback)
        )
    }
}
