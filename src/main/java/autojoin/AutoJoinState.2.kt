package autojoin

/**
 * Outcome of mapping a session status response; Unknown covers unmatched combinations.
 */
sealed class AutoJoinState {
    data object Unknown : AutoJoinState()
    data class NotStarted(val isMeeting: Boolean) : AutoJoinState()
    data class Waiting(val isMeeting: Boolean) : AutoJoinState()
    data class Ended(val isMeeting: Boolean) : AutoJoinState()
    /**
     * isLocked stays nullable because it is copied straight from the status response.
     */
    data class SessionStarted(val isLocked: Boolean?) : AutoJoinState()
}
