/*
 * Copies a new call type into the meeting state as its audio source type.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting3.CallType
import kotlinx.coroutines.flow.update

internal fun MeetingCommonViewModel.onAudioSourceTypeChanged(callType: CallType) {
    meetingStateFlow.update {
        it.copy(audioSourceType = callType)
    }
}
