/*
 * Hands out the controller's observeLayout StateFlow of RtcpMeetingPreference without mapping or
 * caching it, so each call asks the controller again.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.RtcpMeetingPreference

class MeetingStateUseCase(private val meetingRepository: MeetingController) {
    fun observeMeetingState(): StateFlow<RtcpMeetingPreference> {
        return meetingRepository.observeLayout()
    }
}
