/*
 * On invoke, calls the controller's clearSession and returns its result.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingLeaver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.clearSession()
}
