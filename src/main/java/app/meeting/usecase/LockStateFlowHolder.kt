/*
 * Exposes the controller's lock state as a StateFlow, wrapped in a MeetingResult, by delegating to
 * observeControls.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.LockState
import meeting.result.MeetingResult

class LockStateFlowHolder(private val meetingRepository: MeetingController) {

    fun getLockStateFlow(): MeetingResult<StateFlow<LockState>> {
        return meetingRepository.observeControls()
    }
}
