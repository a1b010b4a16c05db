/*
 * Enables audio streams for the current conference through the repository, then has the media
 * controller check its audio connection mode on success; skipped when settings are off or an
 * action is pending.
 */
package app.meeting4

import meeting.MediaKind

internal class AudioStreamCoroutine(
    private val controller: MeetingController,
    private val action: SubCategory,
) {
    suspend fun run() {
        if (!controller.settings.enabled.value) return
        if (controller.state.pendingAction.value != null) return
        val conferenceId = controller.state.conferenceId.value as String
        val webRtcCallback = controller.automation
        // Prefers the callbacks session id; otherwise the automation's one must be non-null or
        // checkNotNull throws.
        val callbacks = controller.callbacks?.sessionId ?: checkNotNull(webRtcCallback?.details?.sessionId)
        val result = controller.repository.enableStreams(
            conferenceId = conferenceId,
            streamType = StreamType.AUDIO,
            callback = callbacks,
            quota = ConferenceAnalytics.getQuota(action),
        )
        if (result.isSuccess()) {
            result.body
            controller.mediaController.validateConnectionMode(MediaKind.AUDIO)
        }
    }
}
