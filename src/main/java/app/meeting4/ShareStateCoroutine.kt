package app.meeting4

import app.meeting3.ShareContentType
import app.meeting3.ShareSourceType

internal class ShareStateCoroutine(private val controller: MeetingController, private val shareInfo: ScreenShareInfo) {
    suspend fun run() {
        // Platform (the screen type) and share state (the presenter) are set before the member
        // insert, so they already hold this share when it runs.
        controller.state.screenType = shareInfo.screenType
        controller.state.screenShareOwnerState.value = shareInfo.getScreenSharerId()
        // Any shareType other than the screen-share value is treated as content share.
        controller.insertScreenShareMemberWithRetry(
            shareInfo.getScreenSharerId()!!,
            if (shareInfo.shareType == ShareContentType.SCREEN_SHARE.value) ShareSourceType.SCREEN_SHARE else ShareSourceType.CONTENT_SHARE
        )
    }
}
