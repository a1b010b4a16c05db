/*
 * Waits four seconds, then hides the controls; cancelling the coroutine during the delay leaves
 * them visible.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui

import com.zoho.rtcp_player.liveStreaming.presentation.viewmodel.LiveStreamingViewModel

internal suspend fun hideControlsAfterDelay(model: LiveStreamingViewModel) {
    kotlinx.coroutines.delay(4000)
    model.isControlsVisible.value = false
}
