/*
 * Wraps the view model as a plain (ButtonState) -> Unit function, so it can be passed wherever a
 * lambda is expected; each call goes straight to setButtonState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.domain.entities.ButtonState
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class ButtonStateSetter(private val viewModel: RecordingPlayerViewModel) : (ButtonState) -> Unit {
    override fun invoke(p1: ButtonState) {
        viewModel.setButtonState(p1)
    }
}
