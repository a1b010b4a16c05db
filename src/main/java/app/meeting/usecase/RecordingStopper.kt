/*
 * On invoke, dispatches SessionEvent.OpenSessionActivity to the controller and returns that call's
 * result.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class RecordingStopper(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.dispatchEvent(SessionEvent.OpenSessionActivity)
}
