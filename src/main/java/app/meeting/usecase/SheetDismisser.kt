/*
 * On invoke, dispatches a ChatClicked event carrying the stored ChatOption, which defaults to null
 * when none is given.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import chat.ChatOption
import meeting.SessionEvent

class SheetDismisser(
    private val dialog: ChatOption? = null,
    private val meetingRepository: MeetingController,
) {

    operator fun invoke() = meetingRepository.dispatchEvent(SessionEvent.ChatClicked(dialog))
}
