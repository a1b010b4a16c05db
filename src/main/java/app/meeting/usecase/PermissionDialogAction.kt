/*
 * Sends a ShowToast SessionEvent to the controller carrying the session id, length and two flags.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.SessionEvent

class PermissionDialogAction(
    var sessionId: Int,
    private val length: Int = 0,
    private val meetingRepository: MeetingController,
    private val isQuantityString: Boolean = false,
    private val canShowInPreviewScreen: Boolean = false
) {
    /**
     * sessionId is a var, so each show call sends the value it holds at that moment.
     */
    fun show() {
        meetingRepository.dispatchEvent(
            SessionEvent.ShowToast(sessionId,length,isQuantityString,canShowInPreviewScreen)
        )
    }
}
