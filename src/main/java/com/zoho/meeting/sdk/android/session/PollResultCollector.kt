/*
 * Applies the result of showing or hiding a poll's results. Only a success that names a poll and
 * whose enabled state matches showPublic counts; it updates the controller, marks the chat message
 * and sends a success event.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.request.PollStatusResponse
import kotlinx.coroutines.flow.FlowCollector
import network.Result

class PollResultCollector(
    private val showPublic: Boolean,
    private val presenter: SessionPresenterAndroid,
    private val pollId: String
): FlowCollector<Result<PollStatusResponse>> {

    override suspend fun emit(value: Result<PollStatusResponse>) {
        if (value is Result.Success && value.value.pollId.isNotEmpty() && value.value.enabled == showPublic) {
            presenter.mediaController.updatePollResultVisibility(value.value.pollId, value.value.enabled)
            // The message is matched by the requested pollId, not the response's, and if none
            // matches only the list update is skipped.
            val pollIndex = presenter.chatMessages.value.indexOfFirst { it.pollId == pollId }
            if (pollIndex != -1) {
                // A new list is assigned so observers of chatMessages receive a changed value.
                val list = presenter.chatMessages.value.toMutableList()
                list[pollIndex] = list[pollIndex].copy(
                    poll = list[pollIndex].poll.copy(pollResultsShown = showPublic)
                )
                presenter.chatMessages.value = list
            }
            presenter.sendEvent(SessionEvent.PollResultPublishResultEvent(pollId, showPublic, true))
        } else {
            presenter.sendEvent(
                SessionEvent.PollResultPublishResultEvent(pollId, showPublic, false)
            )
        }
    }
}
