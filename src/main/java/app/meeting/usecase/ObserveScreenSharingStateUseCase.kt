/*
 * observeScreenSharingState forwards MeetingController.observeScreenState, a MeetingResult
 * wrapping a StateFlow of ConnectionState2 that always carries a current value for new collectors.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.ConnectionState2
import meeting.result.MeetingResult

class ObserveScreenSharingStateUseCase(
    private val meetingRepository: MeetingController) {
    fun observeScreenSharingState(): MeetingResult<StateFlow<ConnectionState2>> = meetingRepository.observeScreenState()
}
