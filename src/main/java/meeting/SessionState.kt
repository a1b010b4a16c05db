/*
 * Lists the session lifecycle states: five stateless objects for setup and running, and five data
 * classes for ending cases, each carrying an isActivityClosed flag that defaults to false.
 */
package meeting

import meeting.result.MeetingError2

sealed class SessionState{
    data object Active : SessionState()

    data object NotInitialized : SessionState()

    data object Initialized : SessionState()

    data object NotStarted: SessionState()

    data object Fetching: SessionState()


    data class EndedForYou(
        val isActivityClosed : Boolean = false,
        val isTriggeredFromServer: Boolean = false
    ) : SessionState()

    data class EndedForAll(
        val isActivityClosed : Boolean = false,
        val isTriggeredBySelf : Boolean = false
    ) : SessionState()

    data class RemovedYou(
        val isActivityClosed : Boolean = false
    ): SessionState()

    data class SessionActiveInAnotherDevice(
        val isActivityClosed : Boolean = false
    ) : SessionState()

    /**
     * error is a var, so it can be reassigned after construction, unlike every other field here.
     */
    data class ErrorOccurred(
        var error : MeetingError2,
        val isActivityClosed: Boolean = false
    ) : SessionState()
}
