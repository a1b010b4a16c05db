/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to updateShowPlayBackSpeed.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateShowPlayBackSpeedRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateShowPlayBackSpeed(show: Boolean) {
        (receiver as RecordingPlayerViewModel).updateShowPlayBackSpeed(show)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updateShowPlayBackSpeed(p1 as Boolean)
    }
}
