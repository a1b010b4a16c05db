/*
 * Passes the event's wmsMessage to switchToLiveStreaming; the event must be SwitchToLiveStreaming,
 * or the cast throws ClassCastException.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.SessionEvent

class ParticipantJoinedCoroutine(
    private val activity: SessionActivityV1,
    private val event: SessionEvent
) {
    suspend fun execute() {
        activity.viewModel
            .switchToLiveStreaming((event as SessionEvent.SwitchToLiveStreaming).wmsMessage)
    }
}
