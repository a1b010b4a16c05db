/*
 * On invoke, passes the stored action type and InviteResponse to the controller's bindView and
 * returns its result.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.participants.MeetingActionType

class ActionDispatcher(
    private val type: MeetingActionType,
    private val action: InviteResponse,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke() = meetingRepository.bindView(type, action)
}
