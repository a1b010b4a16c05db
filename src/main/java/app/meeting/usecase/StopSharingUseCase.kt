/*
 * stopSharing dispatches SessionEvent.OnBackPressed to the MeetingController and returns nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class StopSharingUseCase(
    private val meetingRepository: MeetingController) {
    fun stopSharing() {
        meetingRepository.dispatchEvent(SessionEvent.OnBackPressed)
    }
}
