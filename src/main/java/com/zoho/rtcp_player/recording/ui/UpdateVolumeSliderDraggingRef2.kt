/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to updateVolumeSliderDraggingState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateVolumeSliderDraggingRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateVolumeSliderDraggingState(dragging: Boolean) {
        (receiver as RecordingPlayerViewModel).updateVolumeSliderDraggingState(dragging)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updateVolumeSliderDraggingState(p1 as Boolean)
    }
}
