/*
 * Sends the fixed SessionEvent.SelfSharingStopped to MeetingController.dispatchEvent on every
 * reset call; no other event is ever sent from here.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class MeetingResetter constructor(
    private val meetingRepository: MeetingController
) {

    fun reset() {
        return meetingRepository.dispatchEvent(
            event = SessionEvent.SelfSharingStopped
        )
    }
}
