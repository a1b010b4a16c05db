/*
 * Returns the controller's observeUiState StateFlow of SessionState, so callers can read its
 * current value and collect later updates.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.SessionState

class MeetingLayoutUseCase(private val meetingRepository: MeetingController) {
    fun observeLayout(): StateFlow<SessionState> {
        return meetingRepository.observeUiState()
    }
}
