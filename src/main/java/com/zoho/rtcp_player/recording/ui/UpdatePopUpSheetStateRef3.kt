/*
 * Same adapter as UpdatePopUpSheetStateRef2, passing a Boolean argument to
 * updatePopUpSheetStateState.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdatePopUpSheetStateRef3(private val receiver: Any) : (Any?) -> Unit {
    fun updatePopUpSheetState(show: Boolean) {
        (receiver as RecordingPlayerViewModel).updatePopUpSheetStateState(show)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updatePopUpSheetState(p1 as Boolean)
    }
}
