/*
 * Updates the local share state once a pending insert-or-update job ends. It waits for the job,
 * stores the sharer id in the meeting state, updates the DAO for the conference, then passes the
 * share source type to the controller.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class RtcpShareStateUpdate(
    private val insertOrUpdateJob: Job,
    private val controller: MeetingController,
    private val shareInfo: ScreenShareInfo,
) {
    suspend fun invoke() {
        try {
            insertOrUpdateJob.join()
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; other exceptions are
            // only logged and the update continues.
            if (e is CancellationException) throw e
            MeetingClient.logger?.log("RTCPMeetingsRepository", "insertorUpdateJob failed: ${e.message}")
        }
        val meetingState = controller.state
        val info = shareInfo.screenShareInfo
        meetingState.screenSharerId = info.screenSharerId
        meetingState.meetingsDao.update(info.conferenceId)
        val matchResult = shareInfo.screenShareInfo
        // Only a shareType equal to the screen-share value maps to SCREEN_SHARE; every other value
        // maps to CONTENT_SHARE.
        val sourceType = if (matchResult.shareType == ShareContentType.SCREEN_SHARE.value) {
            ShareSourceType.SCREEN_SHARE
        } else {
            ShareSourceType.CONTENT_SHARE
        }
        controller.updateShare(matchResult.conferenceId, sourceType)
    }
}
