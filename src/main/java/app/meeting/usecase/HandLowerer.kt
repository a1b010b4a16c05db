/*
 * On invoke, dispatches SessionEvent.QAClicked to the controller; no constructor value affects the
 * event.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class HandLowerer(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.dispatchEvent(SessionEvent.QAClicked)
}
