/*
 * On invoke, hands the stored MeetingDialog to the controller's showDialog and returns its
 * MeetingResult<Unit> unchanged.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.dialog.MeetingDialog
import meeting.result.MeetingResult

class DialogOpener(
    private val dialog: MeetingDialog,
    private val meetingRepository: MeetingController,
) {

    operator fun invoke(): MeetingResult<Unit> = meetingRepository.showDialog(dialog)
}
