/*
 * Runs the poll vote use case for a conference and reports the result to the user in a dialog.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.PollVoteUseCase
import com.zoho.meeting.sdk.android.R
import meeting.result.MeetingResult

internal suspend fun MeetingCommonViewModel.pollPublishResult(
    conferenceId: String,
    isEnable: Boolean
) {
    // For a success, isEnable picks the message: true shows the stop-success string and false
    // shows the release-success string.
    when (PollVoteUseCase(conferenceId, isEnable, pollRepository).invoke()) {
        is MeetingResult.Failure -> {
            // Every failure shows the same previous-version message, whatever the error was.
            PermissionDialogAction(
                R.string.zm_poll_previous_version,
                0,
                meetingRepository = sessionKey
            ).show()
        }

        is MeetingResult.Success -> {
            PermissionDialogAction(
                if (isEnable) R.string.zm_poll_stop_success else R.string.zm_poll_release_success,
                0,
                meetingRepository = sessionKey
            ).show()
        }
    }
}
