/*
 * Passes the MeetingDialog fixed at construction to MeetingController.enqueueDialog and returns
 * its MeetingResult, so each call on one instance enqueues that same dialog.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.dialog.MeetingDialog
import meeting.result.MeetingResult

class DialogDisplayAction constructor(
    private val dialog: MeetingDialog,
    private val meetingRepository: MeetingController
) {

    fun getDialogResult(): MeetingResult<Unit> {
        return meetingRepository.enqueueDialog(
            dialog = dialog
        )
    }
}
