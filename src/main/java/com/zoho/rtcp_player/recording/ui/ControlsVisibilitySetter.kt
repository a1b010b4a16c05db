/*
 * Wraps the view model as a (Boolean) -> Unit function whose every call forwards the flag to
 * updateBrightnessSliderDraggingState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class ControlsVisibilitySetter(private val viewModel: RecordingPlayerViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateBrightnessSliderDraggingState(p1)
    }
}
