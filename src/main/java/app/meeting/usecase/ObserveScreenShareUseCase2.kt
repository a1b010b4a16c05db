/*
 * Passes through the Boolean Flow from the controller's observeRecording call, wrapped in a
 * MeetingResult the caller must check.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.Flow

class ObserveScreenShareUseCase2(
    private val meetingRepository: MeetingController
) {
    fun observeScreenShare(): MeetingResult<Flow<Boolean>> {
        return meetingRepository.observeRecording()
    }
}
