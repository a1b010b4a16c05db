/*
 * Forwards a boolean fixed at construction to the controller's setScreenShareEnabled each time
 * applyEnabledState runs.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class AudioToggleUseCase(private val enabled: Boolean, private val meetingRepository: MeetingController) {
    fun applyEnabledState() {
        meetingRepository.setScreenShareEnabled(enabled)
    }
}
