/*
 * Pushes the SessionState given at construction into MeetingController.updateUiState on each
 * apply, so repeated calls reapply the same state.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionState

class MeetingStateSetter constructor(
    private val meetingState: SessionState,
    private val meetingRepository: MeetingController
) {

    fun apply() {
        return meetingRepository.updateUiState(state = meetingState)
    }
}
