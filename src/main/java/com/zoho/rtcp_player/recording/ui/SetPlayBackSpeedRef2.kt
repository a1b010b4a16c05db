/*
 * Wraps a RecordingPlayerViewModel as a one-argument function whose invoke forwards a
 * PlayBackSpeed argument to setPlaybackSpeed.
 */
package com.zoho.rtcp_player.recording.ui

import com.zoho.rtcp_player.recording.domain.entities.PlayBackSpeed
import com.zoho.rtcp_player.recording.ui.viewModel.RecordingPlayerViewModel

internal class SetPlayBackSpeedRef2(private val receiver: Any) : (Any?) -> Unit {
    fun setPlayBackSpeed(speed: PlayBackSpeed) {
        (receiver as RecordingPlayerViewModel).setPlaybackSpeed(speed)
    }

    override fun invoke(p1: Any?) {
        // A null argument, or an argument of any other type, throws ClassCastException here.
        setPlayBackSpeed(p1 as PlayBackSpeed)
    }
}
