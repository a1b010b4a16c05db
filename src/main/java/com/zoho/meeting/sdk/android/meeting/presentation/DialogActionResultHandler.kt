/*
 * Carries out a Rename action. A RenameParticipant is built from the attendee's flag and clientId,
 * the new name and the view model's sessionKey, and its result chooses the follow-up.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.events.handlers.MeetingHandlerImpl
import app.meeting.usecase.PermissionDialogAction
import app.meeting.usecase.RenameParticipant
import com.zoho.meeting.sdk.android.R
import meeting.dialog.MeetingAction
import meeting.result.MeetingResult

class DialogActionResultHandler(
    private val action: MeetingAction.Rename,
    private val viewModel: MeetingCommonViewModel,
) { suspend fun run() {
    when (RenameParticipant(
        flag = action.attendee.flag,
        clientId = action.attendee.clientId,
        displayName = action.newName,
        controller = viewModel.sessionKey,
    ).invoke()) {
        is MeetingResult.Success -> {
            // On success, the same new name is passed to MeetingHandlerImpl's instance.
            MeetingHandlerImpl.instance.updateMeetingName(action.newName)
        }
        is MeetingResult.Failure -> {
            // On failure, a request_failed dialog is shown through the same sessionKey.
            PermissionDialogAction(
                dialogMessage = R.string.request_failed,
                0,
                controller = viewModel.sessionKey
            ).show()

        }
    }

} }
