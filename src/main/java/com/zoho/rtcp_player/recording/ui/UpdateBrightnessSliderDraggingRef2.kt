/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to updateBrightnessSliderDraggingState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateBrightnessSliderDraggingRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateBrightnessSliderDraggingState(dragging: Boolean) {
        (receiver as RecordingPlayerViewModel).updateBrightnessSliderDraggingState(dragging)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updateBrightnessSliderDraggingState(p1 as Boolean)
    }
}
