/*
 * Replaces the stored meeting topic with the plain text of an HTML title, then logs the updated
 * details.
 */
package com.zoho.meeting.sdk.android.session

import android.text.Html

/**
 * Handles meeting title change events.
 */
internal fun resolveHtmlMessageTask(viewModel: SessionViewModel, event: SessionEvent.MeetingTitleChangedEvent) {
    // For example, "<b>Plan</b>" becomes "Plan"; when no details exist yet, they stay null and
    // nothing is logged.
    viewModel.meetingDetails = viewModel.meetingDetails?.copy (
        topic = Html.fromHtml(event.title, 0).toString()
    )
    viewModel.meetingDetails?.let {
        viewModel.analytics.logMeetingDetails(it)
    }
}
