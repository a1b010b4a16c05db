/*
 * Exposes the controller's SessionEvent stream; the Flow comes wrapped in a MeetingResult, so
 * callers must unwrap it before collecting.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.Flow

class ObserveChatMessagesUseCase(private val meetingRepository: MeetingController) {
    fun observeChatMessages(): MeetingResult<Flow<SessionEvent>> {
        return meetingRepository.observeEvents()
    }
}
