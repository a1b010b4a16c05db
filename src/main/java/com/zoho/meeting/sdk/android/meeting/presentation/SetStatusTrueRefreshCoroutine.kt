/*
 * Shows the request-to-unmute dialog, then sets the mute status to true.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.dialog.MeetingDialog
import app.meeting.usecase.DialogDisplayAction
import app.meeting.usecase.MuteSetter

class SetStatusTrueRefreshCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        DialogDisplayAction(
            MeetingDialog.RequestToUnMuteDialog,
            activity.meetingRepository
        ).getDialogResult()
        // Runs only after getDialogResult returns, whatever the dialog's result.
        MuteSetter(true, activity.meetingRepository)()
    }
}
