/*
 * Passes through the controller's observeCamera StateFlow, typed as MeetingRestrictions, so
 * callers read or collect restriction values from it.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.MeetingRestrictions

class MeetingSpeakerUseCase(private val meetingRepository: MeetingController) {
    fun observeSpeaker(): StateFlow<MeetingRestrictions> {
        return meetingRepository.observeCamera()
    }
}
