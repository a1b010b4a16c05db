/*
 * Returns the StateFlow of MeetingDialog lists from MeetingController.observeDialogs. Because it
 * is a StateFlow, a new collector gets the current list at once.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.dialog.MeetingDialog

class ParticipantsObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getParticipants(): StateFlow<List<MeetingDialog>> {
        return meetingRepository.observeDialogs()
    }
}
