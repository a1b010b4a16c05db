/*
 * Stores a ScreenStatus and chat id and hands both to the controller's registerCallback on each
 * updateScreenStatus call.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting.repository.ScreenStatus

class ScreenStatusUpdateAction(
    private val screenStatus: ScreenStatus,
    private val chatId: String,
    private val meetingRepository: MeetingController
){
    fun updateScreenStatus() {
        meetingRepository.registerCallback(screenStatus, chatId)
    }
}
