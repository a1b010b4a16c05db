package app.meeting4

/**
 * Requests to join the meeting with the given join key; on success the local user is marked as
 * pending in the waiting room.
 */
class WaitingRoomContinuation(
    private val d: MeetingController,
    private val e: String,
) {

    suspend fun run(): MeetingsClientResult<Unit> {
        val repo = d.repository2
        val userId = d.state.userId.value!!
        // The session id is preferred and the account id is used only without one; `!!` throws if
        // neither exists.
        val auth = d.sessionId?.sessionId ?: d.currentUser?.userProfile?.accountId!!

        val response = repo.requestToJoinMeeting(
            userId = userId,
            joinKey = e,
            auth = auth,
        )
        // The waiting-room status changes only on success; a failed request leaves it unchanged.
        response.onSuccess { _: UserConferenceInfo ->
            d.state.setWaitingRoomStatus(WaitingRoomStatus.PENDING)
            d.repository.updateUserStatus(
                d.state.userId.value!!,
                d.state.meeting?.id!!,
                UserStatus.WAITING_ROOM,
            )
        }
        // The conference info is dropped, so callers see only success or failure.
        return response.toClientResult().map { _: UserConferenceInfo -> Unit }
    }
}
