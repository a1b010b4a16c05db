package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult
import zf0.i_2

class ObserveMeetingFlagUseCase(private val meetingRepository: MeetingController) {
    fun observeFlag(): MeetingResult<i_2<Boolean>> {
        // Passes the controller's host-status stream through unchanged; nothing is cached or
        // mapped here.
        return meetingRepository.observeHostStatus()
    }
}
