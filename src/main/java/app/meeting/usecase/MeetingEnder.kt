/*
 * On invoke, calls the controller's reset and returns its result.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingEnder(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.reset()
}
