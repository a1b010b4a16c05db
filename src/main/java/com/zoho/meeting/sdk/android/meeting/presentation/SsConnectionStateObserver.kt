/*
 * Marks the screen share downstream as connected only when the reconnect state is CONNECTED; any
 * other state clears the flag.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update
import meeting.ReconnectState

internal fun MeetingCommonViewModel.onScreenShareConnectionStateChanged(connectionState: ReconnectState) {
    meetingStateFlow.update {
        it.copy(isSSDownStreamConnected = connectionState == ReconnectState.CONNECTED)
    }
}
