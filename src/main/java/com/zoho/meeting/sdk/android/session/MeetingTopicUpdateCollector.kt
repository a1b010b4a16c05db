/*
 * Handles a topic-change request result: success notifies the media controller, stores the new
 * topic and sends a title event.
 */
package com.zoho.meeting.sdk.android.session

import app.meeting.request.MemberRequest
import kotlinx.coroutines.flow.FlowCollector
import network.Result

class MeetingTopicUpdateCollector(
    private val presenter: SessionPresenterAndroid,
    private val topic: String
) : FlowCollector<Result<MemberRequest>> {
    override suspend fun emit(value: Result<MemberRequest>) {
        when (value) {
            is Result.Success -> {
                presenter.mediaController.onMeetingTopicUpdated()
                presenter.sessionInfo.meetingDetails = presenter.sessionInfo.meetingDetails.copy(meetingTopic = topic)
                presenter.sendEvent(SessionEvent.MeetingTitleChangedEvent(topic))
            }
            is Result.Failure -> {
                // On failure an empty title with false is sent, and the stored meeting details
                // stay unchanged.
                presenter.sendEvent(SessionEvent.MeetingTitleChangedEvent("", false))
            }
        }
    }
}
