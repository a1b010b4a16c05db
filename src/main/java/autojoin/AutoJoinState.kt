/*
 * Lists the outcomes a session-status check can yield for auto-join.
 */
package autojoin

import meeting.result.MeetingError2

sealed interface AutoJoinState {
    data class Waiting(val isMeeting: Boolean) : AutoJoinState
    data class Failure(val error: MeetingError2) : AutoJoinState
    /**
     * Unlike the meeting-flagged states, this one records whether the started session is locked.
     */
    data class SessionStarted(val isLocked: Boolean) : AutoJoinState
    data class NotStarted(val isMeeting: Boolean) : AutoJoinState
    data class Ended(val isMeeting: Boolean) : AutoJoinState
    data object Unknown : AutoJoinState
}
