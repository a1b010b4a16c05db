/*
 * leave calls MeetingController.clearErrors and returns nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class LeaveMeetingUseCase(
    private val meetingRepository: MeetingController) {
    fun leave() {
        meetingRepository.clearErrors()
    }
}
