package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.runtime.State
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Immutable function storing whether the host activity is in Picture-In-Picture mode.
 *
 * @param viewModel Representing current player ViewModel status.
 * @param activityState Reference wrapper to reach the host activity.
 */
internal class LiveStreamingPipState(
    private val viewModel: StreamingViewModel,
    private val activityState: State<Activity>
) : () -> Unit {
    override fun invoke() {
        // isBuffering is overwritten with the current PiP state each time this runs, replacing any
        // value set before.
        viewModel.isBuffering.value = activityState.value.isInPictureInPictureMode
    }
}
