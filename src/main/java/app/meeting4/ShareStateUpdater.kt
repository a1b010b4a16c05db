/*
 * Sends two share-state requests in order for the same conference and meeting id, first screen
 * share and then content share. The conference id is asserted non-null in the first call, so a
 * null id throws before any request is made.
 */
package app.meeting4

import app.meeting4.MeetingController
import app.meeting4.ScreenShareInfo
import app.meeting3.ShareSourceType

/** Coordinates the screen share state updates sequence.
 */
class ShareStateUpdater(
    private val controller: MeetingController,
    private val meetingInfo: ScreenShareInfo,
    private val meetingId: String
) {
    suspend fun updateShareStates() {
        controller.repository.updateRequest(
            meetingInfo.conferenceId!!,
            meetingId,
            ShareSourceType.SCREEN_SHARE
        )

        controller.repository.updateRequest(
            meetingInfo.conferenceId,
            meetingId,
            ShareSourceType.CONTENT_SHARE
        )
    }
}
