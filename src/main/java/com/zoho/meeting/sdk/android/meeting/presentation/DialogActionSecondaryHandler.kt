/*
 * Carries out a RemoveParticipant action by running UserIdRemoveAction with the action's userId
 * and the view model's sessionKey.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.UserIdRemoveAction
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingAction
import meeting.result.MeetingResult

internal class DialogActionSecondaryHandler(
    private val action: MeetingAction.RemoveParticipant,
    private val viewModel: MeetingCommonViewModel,
) { suspend fun run() {
    when (UserIdRemoveAction(
        userId = action.userId,
        meetingRepository = viewModel.sessionKey
    ).invoke()){
        is MeetingResult.Success -> {}
        is MeetingResult.Failure -> {
            // Success needs no follow-up here. Only a failure shows the request_failed dialog,
            // tied to the same sessionKey.
            PermissionDialogAction(
                R.string.request_failed,
                0,
                viewModel.sessionKey
            ).show()

        }
    }

} }
