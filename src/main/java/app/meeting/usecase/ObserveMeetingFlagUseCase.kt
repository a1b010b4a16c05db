/*
 * Returns the Boolean Flow from the controller's observeHostStatus, wrapped in a MeetingResult and
 * passed through untouched.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.Flow

class ObserveMeetingFlagUseCase(private val meetingRepository: MeetingController) {
    fun observeFlag(): MeetingResult<Flow<Boolean>> {
        return meetingRepository.observeHostStatus()
    }
}
