/*
 * Wraps the view model as a (Boolean) -> Unit function that forwards each flag to
 * updateStartReverseLockAnimation.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class ShowDialogSetter(private val viewModel: RecordingPlayerViewModel): (Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateStartReverseLockAnimation(p1)
    }
}
