/*
 * Order matters: the new sharer is registered first, and whether that happened decides if the
 * owner state is cleared once a previous sharer is handled.
 */
package app.meeting4

import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType

// Applies a screen-share update: registers the current sharer when downstream is not
// restricted, then updates the previous sharer's screen and content share requests.
internal suspend fun shareStateCoroutine2(self: MeetingController, info: ScreenShareInfo) {
    val screenSharerIdAlive = run {
        // Comparing with false means a null restriction flag is treated like a restricted
        // downstream.
        if (info.isDownStreamRestricted == false) {
            val screenSharerId = info.getScreenSharerId()
            if (screenSharerId != null) {
                self.state.screenType = info.screenType
                self.state.screenShareOwnerState.value = info.getScreenSharerId()
                val sourceType =
                    if (ShareContentType.SCREEN_SHARE.value == info.shareType) {
                        ShareSourceType.SCREEN_SHARE
                    } else {
                        ShareSourceType.CONTENT_SHARE
                    }
                self.insertScreenShareMemberWithRetry(screenSharerId, sourceType)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    val previousScreenSharerId = info.previousScreenSharerId
    if (previousScreenSharerId != null) {
        val repository = self.repository
        // The owner is cleared only when no new sharer was registered, so a handover keeps the new
        // owner.
        if (!screenSharerIdAlive) {
            self.state.screenShareOwnerState.value = null
        }
        // Throws when a previous sharer is given without a conference id.
        val conferenceId = info.conferenceId!!

        // Both source types are updated for the previous sharer, whichever kind it was sharing.
        repository.updateRequest(
            conferenceId,
            previousScreenSharerId,
            ShareSourceType.SCREEN_SHARE
        )
        repository.updateRequest(
            conferenceId,
            previousScreenSharerId,
            ShareSourceType.CONTENT_SHARE
        )
    }
}
