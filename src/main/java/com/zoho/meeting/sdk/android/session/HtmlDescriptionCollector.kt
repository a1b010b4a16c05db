/*
 * Applies a fetched session status to the presenter by storing the topic with HTML markup removed,
 * then sending a title-changed event.
 */
package com.zoho.meeting.sdk.android.session

import android.text.Html
import app.meeting.request.SessionStatus
import kotlinx.coroutines.flow.FlowCollector
import network.Result

class HtmlDescriptionCollector(
    private val presenter: SessionPresenterAndroid
) : FlowCollector<Result<SessionStatus>> {

    override suspend fun emit(value: Result<SessionStatus>) {
        // A failure result is rethrown and ends the collection, and a success with a null session
        // or topic throws at the !! operators.
        when (value) {
            is Result.Success -> {
                presenter.sessionInfo.meetingDetails = presenter.sessionInfo.meetingDetails.copy(
                    meetingTopic = Html.fromHtml(value.value.session?.topic!!, 0).toString()
                )
                // The event carries the raw topic, not the plain text stored just above.
                presenter.sendEvent(
                    SessionEvent.MeetingTitleChangedEvent(value.value.session!!.topic)
                )
            }
            is Result.Failure -> throw value.error
        }
    }
}
