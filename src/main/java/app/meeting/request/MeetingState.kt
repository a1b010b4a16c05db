/*
 * Closed set of meeting states, parsed from exact upper-case strings.
 */
package app.meeting.request

sealed interface MeetingState {
    companion object {
        /**
         * Matching is case-sensitive, so "WAITING" gives WaitingState but "waiting" or any unknown
         * text gives null, which callers must handle.
         */
        fun fromValue(string: String) = when(string) {
            "UNLOCKED" -> UnlockedState
            "END" -> EndState
            "EXPIRED" -> ExpiredState
            "REJECT" -> RejectState
            "WAITING" -> WaitingState
            "ACCEPT" -> AcceptState
            else -> null
        }
    }
    object UnlockedState : MeetingState
    object EndState : MeetingState
    object ExpiredState : MeetingState
    object RejectState : MeetingState
    object WaitingState : MeetingState
    object AcceptState : MeetingState
}
