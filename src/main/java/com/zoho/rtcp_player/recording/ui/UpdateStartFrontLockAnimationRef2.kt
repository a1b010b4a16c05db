/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a Boolean
 * argument to updateStartFrontLockAnimation.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class UpdateStartFrontLockAnimationRef2(private val receiver: Any) : (Any?) -> Unit {
    fun updateStartFrontLockAnimation(start: Boolean) {
        (receiver as RecordingPlayerViewModel).updateStartFrontLockAnimation(start)
    }

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws ClassCastException.
        updateStartFrontLockAnimation(p1 as Boolean)
    }
}
