package app.meeting4

/** Passes the request for the current meeting and session to the repository. */
class SessionUpdateCoroutine(
    private val owner: MeetingController,
    private val request: SetAnswerData
) {
    suspend fun run() {
        // Both the meeting name and the session id must be present, otherwise the !! calls throw
        // NullPointerException.
        owner.repository2.updateSessionState(
            owner.state.meetingName.value!!,
            owner.state.sessionInfo?.sessionId!!,
            request.iceCandidates,
            true,
            request.reconnection,
            SubCategoryIds.idOf(request.subCategory)
        )
    }
}
