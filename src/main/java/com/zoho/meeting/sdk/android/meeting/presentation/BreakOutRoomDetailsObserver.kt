/*
 * Replaces the breakout room details in the meeting state flow, keeping the other state fields as
 * they were.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.session.model.BreakOutRoomDetails
import kotlinx.coroutines.flow.update

internal fun MeetingCommonViewModel.onBreakOutRoomDetailsChanged(breakOutRoomDetails: BreakOutRoomDetails) {
    meetingStateFlow.update {
        it.copy(breakOutRoomDetails = breakOutRoomDetails)
    }
}
