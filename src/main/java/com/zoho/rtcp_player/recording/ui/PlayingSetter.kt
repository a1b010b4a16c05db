/*
 * Wraps the view model as a (Boolean) -> Unit function that also forwards each flag to
 * updatePlayerOverLay.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class PlayingSetter(private val viewModel: RecordingPlayerViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updatePlayerOverLay(p1)
    }
}
