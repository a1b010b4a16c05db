/*
 * Passes the caller's Context and WhiteboardData to MeetingController.applyLeaveOptions, with the
 * data as options; both come with each show call rather than from the constructor.
 */
package app.meeting.usecase

import android.content.Context
import app.meeting.repository.MeetingController
import meeting.WhiteboardData

class MeetingDetailsShower constructor(
    private val meetingRepository: MeetingController
) {

    fun show(context: Context, details: WhiteboardData) {
        meetingRepository.applyLeaveOptions(
            context = context,
            options = details
        )
    }
}
