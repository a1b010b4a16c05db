/*
 * Wraps the view model as a (Float) -> Unit function that forwards each value to
 * updateCurrentPlayBackTime.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class ProgressSetter(private val viewModel: RecordingPlayerViewModel) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        viewModel.updateCurrentPlayBackTime(p1)
    }
}
