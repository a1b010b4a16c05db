package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.runtime.State
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel

/**
 * Handler for launching the player in Picture-In-Picture mode.
 *
 * @param viewModel The shared view model reference reflecting screen states.
 * @param activityState Parent activity hosting the player components.
 */
internal class LiveStreamingPipEnter(
    private val viewModel: StreamingViewModel,
    private val activityState: State<Activity>
) : () -> Unit {
    override fun invoke() {
        // When no params are available, this does nothing and leaves isBuffering unchanged, unlike
        // the back handler, which raises isError.
        val pipParams = createPictureInPictureParams()
        if (pipParams != null) {
            // isBuffering is set to false when the activity refuses PiP.
            viewModel.isBuffering.value = activityState.value.enterPictureInPictureMode(pipParams)
        }
    }
}
