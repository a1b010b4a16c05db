/*
 * Fetches client meeting data for a conference and, if the fetch succeeds, shows it as a
 * whiteboard. A failure is ignored.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.meeting.usecase.FetchClientMeetingAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import meeting.result.MeetingResult

internal suspend fun MeetingCommonViewModel.whiteBoardStart(conferenceId: String, context: Context) {
    when (val result = FetchClientMeetingAction(conferenceId, sessionKey).invoke()) {
        is MeetingResult.Failure -> {
            // Do nothing
        }
        is MeetingResult.Success -> {
            // The display runs on the main dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared.
            viewModelScope.launch(Dispatchers.Main) {
                whiteBoardShow(context, result.data)
            }
        }
    }
}
