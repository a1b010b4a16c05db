/*
 * Wraps a RecordingPlayerViewModel as a one-argument function that passes a numeric argument to
 * updateBrightness as a Float.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateBrightnessRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateBrightness(brightness: Float) {
        (receiver as RecordingPlayerViewModel).updateBrightness(brightness)
    }

    override fun invoke(p1: Any?) {
        // Any Number type is accepted, so Double 0.75 becomes 0.75f; a null argument throws.
        updateBrightness((p1 as Number).toFloat())
    }
}
