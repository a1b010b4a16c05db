package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent
import meeting.result.MeetingResult
import zf0.i_2

class ObserveChatMessagesUseCase(private val meetingRepository: MeetingController) {
    fun observeChatMessages(): MeetingResult<i_2<SessionEvent>> {
        // Passes through every SessionEvent from observeEvents, without filtering by event type.
        return meetingRepository.observeEvents()
    }
}
