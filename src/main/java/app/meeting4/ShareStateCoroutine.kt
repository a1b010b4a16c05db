package app.meeting4

internal class ShareStateCoroutine(private val controller: MeetingController, private val shareInfo: ScreenShareInfo) {
    suspend fun run() {
        // Platform and share state are set before the member insert, so they already hold this
        // share when it runs.
        controller.state.platform = shareInfo.screenType
        controller.state.shareState.update(shareInfo.screenSharerId)
        // Any shareType other than the screen-share value is treated as content share.
        controller.insertScreenShareMemberWithRetry(
            shareInfo.screenSharerId,
            if (shareInfo.shareType == ShareContentType.SCREEN_SHARE.value) ShareSourceType.SCREEN_SHARE else ShareSourceType.CONTENT_SHARE
        )
    }
}
