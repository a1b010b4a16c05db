/*
 * Wraps the view model as a (Boolean) -> Unit function that forwards each flag to
 * updateStartFrontLockAnimation.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class MutedSetter(private val viewModel: RecordingPlayerViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateStartFrontLockAnimation(p1)
    }
}
