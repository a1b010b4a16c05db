/*
 * Reconnects a screen share through the repository on the IO dispatcher and, when the result
 * reports success, re-validates the screen-share connection mode.
 */
package app.meeting4

import meeting.MediaKind

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun screenShareUpdate(viewModel: MeetingController, shareId: String, source: SubCategory) {
    // Returns early unless tracking is active and no screen share is already set.
    if (!viewModel.eventTracker.isActive.value || viewModel.state.activeScreenShare.value != null) return
    val client = viewModel.repository2
    val s = viewModel.state

    val id = s.id.value!!
    val key = viewModel.callbacks?.key ?: viewModel.session?.config?.key!!
    val quota = source.getQuota()
    val stamp = withContext(Dispatchers.IO) {
        client.screenShareReconnect(id, shareId, key, quota)
    }
    if (stamp.isSuccess) viewModel.mediaController.validateConnectionMode(MediaKind.SCREEN_SHARE)
}
