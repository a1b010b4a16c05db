/*
 * observeRecordingState forwards MeetingController.observeMicState; the wrapped StateFlow of
 * Boolean always holds a current value that a new collector receives first.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.result.MeetingResult

class ObserveRecordingStateUseCase(private val meetingRepository: MeetingController) {
    fun observeRecordingState(): MeetingResult<StateFlow<Boolean>> = meetingRepository.observeMicState()
}
