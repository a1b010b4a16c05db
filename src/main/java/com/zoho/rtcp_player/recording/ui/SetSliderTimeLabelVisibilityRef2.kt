/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to setSliderTimeLabelVisibility.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class SetSliderTimeLabelVisibilityRef2(private val receiver: Any) : (Any?) -> Unit {
    fun setSliderTimeLabelVisibility(visible: Boolean) {
        (receiver as RecordingPlayerViewModel).setSliderTimeLabelVisibility(visible)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        setSliderTimeLabelVisibility(p1 as Boolean)
    }
}
