/*
 * Dispatches SessionEvent.FinishSessionActivity to the MeetingController when endMeeting is
 * called, returning nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class EndMeetingUseCase(
    private val meetingRepository: MeetingController) {
    fun endMeeting() {
        meetingRepository.dispatchEvent(SessionEvent.FinishSessionActivity)
    }
}
