/*
 * observeDetails returns whatever the controller's toggleCamera returns, calling it again on every
 * use.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingDetailsUseCase(private val meetingRepository: MeetingController) {
    fun observeDetails() = meetingRepository.toggleCamera()
}
