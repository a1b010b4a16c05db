/*
 * On invoke, wraps the stored position, extra string and count, which defaults to 0, in a
 * ShowFormatedToast event and dispatches it to the controller.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class MessageSender(
    private var position: Int,
    private var extra: String,
    private val count: Int = 0,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.dispatchEvent(SessionEvent.ShowFormatedToast(position, extra, count))
}
