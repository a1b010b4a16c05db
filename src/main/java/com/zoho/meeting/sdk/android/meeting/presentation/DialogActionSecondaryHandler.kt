package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.usecase.PermissionDialogAction
import meeting.dialog.RemoveParticipant
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingAction
import meeting.result.MeetingResult

class DialogActionSecondaryHandler(
    private val action: MeetingAction.Remove,
    private val viewModel: MeetingCommonViewModel,
) { suspend fun run() {
    when (RemoveParticipant(
        userId = action.userId,
        controller = viewModel.sessionKey
    ).invoke()){
        is MeetingResult.Success -> {}
        is MeetingResult.Failure -> {
            // Failure shows the same request-failed dialog used for rename, with no retry.
            PermissionDialogAction(
                dialogMessage = R.string.request_failed,
                0,
                controller = viewModel.sessionKey
            ).show()

        }
    }

} }
