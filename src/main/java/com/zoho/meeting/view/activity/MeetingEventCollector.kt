/*
 * Forwards every meeting event emitted by a collected flow, unchanged, to the activity's
 * handleMeetingEvent.
 */
package com.zoho.meeting.view.activity

import app.event.MeetingEvent
import kotlinx.coroutines.flow.FlowCollector

class MeetingEventCollector(
    private val activity: WebinarJoinActivity
) : FlowCollector<MeetingEvent> {
    override suspend fun emit(value: MeetingEvent) {
        activity.handleMeetingEvent(value)
    }
}
