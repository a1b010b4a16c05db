/*
 * Maps HLS player states onto the view model's connection state, releasing the player when it
 * closes or fails.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import app.meeting.components2.HlsPlayer
import meeting.ConnectionState
import meeting.HlsState

internal class HlsStateContinuation(private val viewModel: MeetingCommonViewModel) {
    fun run(state: HlsState) {
        when (state) {
            HlsState.InitSuccess -> viewModel.updateConnectionState(ConnectionState.CONNECTED)
            // Closed or failed playback falls back to CONNECTING and frees the player; other
            // states change nothing.
            HlsState.Closed, HlsState.InitFailure -> {
                viewModel.updateConnectionState(ConnectionState.CONNECTING)
                HlsPlayer.release()
            }
            else -> Unit
        }
    }
}
