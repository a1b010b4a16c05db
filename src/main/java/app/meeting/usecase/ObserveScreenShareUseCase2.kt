package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult
import zf0.i_2

class ObserveScreenShareUseCase2(
    private val meetingRepository: MeetingController
) {
    fun observeScreenShare(): MeetingResult<i_2<Boolean>> {
        // Backed by the controller's recording-state stream, which is returned as is.
        return meetingRepository.observeRecordingState()
    }
}
