/*
 * Suspends four seconds, then sets the view model's playing flag to false.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel
import kotlinx.coroutines.delay

internal suspend fun hidePlayingAfterDelay(model: RecordingPlayerViewModel) {
    delay(4000)
    model.setPlaying(false)
}
