/*
 * Picks one meeting-info use case for the session, based on the enableLocalTranscript flag of an
 * UpdateLocalTranscription action.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.action.MeetingAction
import app.meeting.usecase.FetchMeetingDetailsAction
import app.meeting.usecase.MeetingInfoUseCase

internal class BottomSheetToggleContinuation(
    private val action: MeetingAction,
    private val viewModel: MeetingCommonViewModel
){
    suspend fun run() {
        // The cast throws for any other action type; true fetches meeting info, false runs
        // FetchMeetingDetailsAction.
        if ((action as MeetingAction.UpdateLocalTranscription).enableLocalTranscript) MeetingInfoUseCase(viewModel.sessionKey).fetchMeetingInfo()
        else FetchMeetingDetailsAction(viewModel.sessionKey).execute()
    }
}
