/*
 * Passes the event's wmsMessage to switchToRtcpSession; the event must be SwitchToRTCPSession, or
 * the cast throws ClassCastException.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.SessionEvent

class ParticipantLeftCoroutine(
    private val activity: SessionActivityV1,
    private val event: SessionEvent
) {
    suspend fun execute() {
        activity.viewModel
            .switchToRtcpSession((event as SessionEvent.SwitchToRTCPSession).wmsMessage)
    }
}
