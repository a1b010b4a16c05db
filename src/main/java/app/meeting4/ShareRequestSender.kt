package app.meeting4

internal class ShareRequestSender(
    private val session: MeetingController,
    private val shareType: StreamType,
    private val participants: List<@JvmSuppressWildcards MeetingMember>,
    private val enabled: Boolean,
    private val callback: SubCategory
) {

    /**
     * Throws if the session has no current state value; the fourth argument is always true.
     */
    suspend fun send() {
        session.repository2.updateMeetingState(
            session.state.current.value!!,
            shareType,
            participants,
            true,
            enabled,
            ConferenceAnalytics.getQuota(callback)
        )
    }
}
