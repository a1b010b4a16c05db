package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.MeetingMember

class MeetingUsersUseCase(private val meetingRepository: MeetingController) {

    /**
     * Exposes the controller's StateFlow directly, with no mapping.
     */
    fun observeUsers(): StateFlow<MeetingMember> {
        return meetingRepository.observeSpotlight()
    }
}
