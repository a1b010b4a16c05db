/*
 * fetchMeetingState suspends on MeetingController.endSession and returns its MeetingResult of Unit
 * as is.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class MeetingStateUseCase2(
    private val meetingRepository: MeetingController) {
    suspend fun fetchMeetingState(): MeetingResult<Unit> = meetingRepository.endSession()
}
