/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to updateOptionLocked.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateOptionLockedRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateOptionLocked(locked: Boolean) {
        (receiver as RecordingPlayerViewModel).updateOptionLocked(locked)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updateOptionLocked(p1 as Boolean)
    }
}
