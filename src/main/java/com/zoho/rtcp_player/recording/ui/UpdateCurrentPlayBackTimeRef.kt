/*
 * Wraps a RecordingPlayerViewModel as a one-argument function that passes a numeric playback time
 * to updateCurrentPlayBackTime as a Float.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateCurrentPlayBackTimeRef(private val receiver: Any) : (Any?) -> Unit {
    fun updateCurrentPlayBackTime(time: Float) {
        (receiver as RecordingPlayerViewModel).updateCurrentPlayBackTime(time)
    }

    override fun invoke(p1: Any?) {
        // Any Number type is accepted, so Long 3000 becomes 3000.0f; a null argument throws.
        updateCurrentPlayBackTime((p1 as Number).toFloat())
    }
}
