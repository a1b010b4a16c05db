package com.zoho.meeting.sdk.android.meeting.presentation

import kotlinx.coroutines.flow.update
import meeting.ReconnectState

/**
 * Any state other than CONNECTED, including reconnecting, counts as not connected.
 */
internal fun MeetingCommonViewModel.onScreenShareConnectionStateChanged(connectionState: ReconnectState) {
    mutableUiState.update {
        it.copy(isConnectedToScreenShare = connectionState == ReconnectState.CONNECTED)
    }
}
