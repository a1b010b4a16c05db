/*
 * Shows the request-to-unmute dialog through DialogDisplayAction over the activity's repository;
 * the value from getDialogResult is not used.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.dialog.MeetingDialog
import app.meeting.usecase.DialogDisplayAction

class SetSessionModeCoroutine(private val activity: SessionActivityV1) {
    suspend fun execute() {
        DialogDisplayAction(
            MeetingDialog.RequestToUnMuteDialog,
            activity.meetingRepository
        ).getDialogResult()
    }
}
