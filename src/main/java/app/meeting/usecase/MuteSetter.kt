/*
 * On invoke, dispatches an UpdateAudioState event carrying the stored muted flag to the
 * controller.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class MuteSetter(
    private val muted: Boolean,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.dispatchEvent(SessionEvent.UpdateAudioState(muted))
}
