/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a ButtonState
 * argument to setButtonState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateButtonStateRef2(private val receiver: Any) : (Any?) -> Unit {
    /**
     * Throws ClassCastException if receiver is not a RecordingPlayerViewModel.
     */
    fun updateButtonState(buttonState: ButtonState) {
        (receiver as RecordingPlayerViewModel).setButtonState(buttonState)
    }

    override fun invoke(p1: Any?) {
        updateButtonState(p1 as ButtonState)
    }
}
