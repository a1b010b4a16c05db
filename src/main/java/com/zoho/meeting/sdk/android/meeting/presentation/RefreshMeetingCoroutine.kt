/*
 * Builds a MeetingResetter over the activity's meeting repository and calls its reset.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.MeetingResetter

class RefreshMeetingCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        MeetingResetter(activity.meetingRepository).reset()
    }
}
