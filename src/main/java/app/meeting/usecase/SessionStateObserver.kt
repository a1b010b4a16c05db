/*
 * Returns MeetingController.observeNotifications unchanged: a MeetingResult wrapping a StateFlow
 * of NewChatMessageState, so callers unwrap it before collecting the current and later states.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting.repository.NewChatMessageState
import kotlinx.coroutines.flow.StateFlow
import meeting.result.MeetingResult

class SessionStateObserver constructor(
    private val meetingRepository: MeetingController,
) {

    fun getSessionState(): MeetingResult<StateFlow<NewChatMessageState>> {
        return meetingRepository.observeNotifications()
    }
}
