/*
 * Suspends on the controller's refreshDetails and returns its MeetingResult unchanged, with no
 * dispatcher of its own.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingInfoUseCase(private val meetingRepository: MeetingController) {
    suspend fun fetchMeetingInfo(): MeetingResult<Unit> {
        return meetingRepository.refreshDetails()
    }
}
