/*
 * Suspends on MeetingController.disconnect and returns its MeetingResult; the class holds no state
 * beyond the controller.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class FetchMeetingDetailsAction constructor(
    private val meetingRepository: MeetingController
) {

    suspend fun execute(): MeetingResult<Unit> {
        return meetingRepository.disconnect()
    }
}
