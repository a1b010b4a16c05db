/*
 * Converts meeting poll actions and webinar events into the shared SessionEvent model, so later
 * code reacts to one event type whatever the source.
 */
package meeting

internal fun MeetingAction2.PollAction.mapPollAction(): SessionEvent {
    // The when is exhaustive over the sealed PollAction, so adding a poll subtype stops this
    // compiling until a matching branch is added.
    return when (this) {
        is MeetingAction2.PollAction.PollStarted -> SessionEvent.PollStarted(
            this.pollId
        )

        MeetingAction2.PollAction.PollAdded -> SessionEvent.PollAdded
        is MeetingAction2.PollAction.PollResultUpdate -> SessionEvent.PollResultUpdate(
            this.pollId,
            isResultsShown = this.isResultsShown
        )
    }
}

internal fun WebinarEvent.mapMeetingAction(): SessionEvent? {
    // Unlike the poll mapper, the else branch returns null for any other WebinarEvent, so callers
    // must skip nulls and new event kinds are dropped silently.
    return when (val event = this) {
        is WebinarEvent.PollStarted -> SessionEvent.PollStarted(
            pollId = event.pollId
        )

        is WebinarEvent.PollResultUpdate -> SessionEvent.PollResultUpdate(
            pollId = event.pollId,
            isResultsShown = event.isResultsShown
        )

        WebinarEvent.PollAdded -> SessionEvent.PollAdded
        is WebinarEvent.WhiteboardStarted -> SessionEvent.WhiteboardStarted(
            clientId = event.clientId
        )

        is WebinarEvent.QuestionReceived -> SessionEvent.QuestionReceived(
            questionData = event.questionData
        )

        is WebinarEvent.AnswerReceived -> SessionEvent.AnswerReceived(
            questionId = (event.questionId),
            answerData = (event.answerData)
        )

        is WebinarEvent.QABroadcastMessageReceived -> SessionEvent.QABroadcastMessageReceived(
            message = (event.message),
            userId = (event.userId)
        )

        else -> null
    }
}
