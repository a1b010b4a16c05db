/*
 * Sealed hierarchy of meeting actions; poll actions nest in their own sealed class so they can be
 * mapped exhaustively.
 */
package meeting

sealed class MeetingAction2 {

    data class HandAction(val userId: String, val isHandRaise: Boolean) : MeetingAction2()

    sealed class PollAction : MeetingAction2() {
        data class PollStarted(val pollId: String) : PollAction()
        data object PollAdded : PollAction()
        data class PollResultUpdate(val pollId: String, val isResultsShown: Boolean) : PollAction()
    }
}
