package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.runtime.State
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel
import t2.g1_2
import t2.w2_2

/**
 * Immutable lambda that requests portrait in landscape, closes the player when paused,
 * or else tries to enter picture-in-picture mode.
 *
 * @param orientationHolder The holder for orientation status
 * @param activityState The holder containing reference to the host activity
 * @param viewModel Exposes the `isPaused` flag that selects the branch.
 */
internal class LiveStreamingBackHandler(
    private val orientationHolder: g1_2,
    private val activityState: State<Activity>,
    private val viewModel: StreamingViewModel
) : () -> Unit {
    override fun invoke() {
        // The orientation is read from the holder written by LiveStreamingOrientationChange, not
        // from the activity.
        val currentOrientation = (orientationHolder as w2_2).k()

        // 2 is Configuration.ORIENTATION_LANDSCAPE. Back here only requests portrait (1) and
        // neither closes the player nor enters PiP.
        if (currentOrientation == 2) {
            activityState.value.setRequestedOrientation(1)
        } else if (viewModel.isPaused.value) {
            // A paused player is closed instead of being moved into PiP.
            RTCPPlayer.getInstance().close()
        } else {
            val pipParams = createPictureInPictureParams()
            // With no PiP params, the error flag is raised instead of PiP being entered.
            if (pipParams != null) {
                val enterStatus = activityState.value.enterPictureInPictureMode(pipParams)
                // isBuffering receives whether PiP entry succeeded.
                viewModel.isBuffering.value = enterStatus
            } else {
                viewModel.isError.value = true
            }
        }
    }
}
