/*
 * Returns the MeetingConfigurations result from the controller's observeCaptions call unchanged;
 * it is a single value, not a Flow.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class ObserveParticipantsUseCase2(private val meetingRepository: MeetingController) {
    fun observeParticipants(): MeetingResult<MeetingConfigurations> {
        return meetingRepository.observeCaptions()
    }
}
