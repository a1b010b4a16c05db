/*
 * Renders an HLS live stream in a full-screen box whose taps toggle the presentation toolbar,
 * driven by the observable fields of a VideoSurfaceState. The player view is composed only while
 * the state is playing and not completed, and its result triggers a one-shot success event. A
 * spinner overlays the video while seeking, and a separate effect reports the stream's end through
 * liveStreamingAction.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.autojoin.VideoSurfaceState
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.entities.CustomizationParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingVideoViewParams
import composeutils.decorated

/**
 * HLS live stream view: plays the stream, shows a spinner while it loads and reports
 * a successful start and the end of the stream.
 */
@Composable
fun GetHLSVideoView(
    hlsViewState: VideoSurfaceState,
    onAction: (PresentationAction) -> Unit,
    liveStreamingAction: (LiveStreamingAction) -> Unit,
) {
    // The remembered interaction source survives recomposition, and a null indication suppresses
    // the tap ripple.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .decorated()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick =
                        {
                            onAction(PresentationAction.ToggleToolbar)
                        },
                ),
    ) {
        // Once completed turns true the player leaves composition, even if playing is still true.
        if (hlsViewState.playing.value && !hlsViewState.completed.value) {
            // muted, seeking and completed are passed as state holders, since their .value is read
            // elsewhere here, while surfaceAvailable is unwrapped to its value at this
            // recomposition.
            val params =
                LiveStreamingVideoViewParams(
                    Modifier.fillMaxSize(),
                    hlsViewState.errorMessage,
                    hlsViewState.muted,
                    hlsViewState.seeking,
                    hlsViewState.buffering,
                    hlsViewState.position,
                    hlsViewState.bufferedPercent,
                    hlsViewState.completed,
                    CustomizationParams(
                        hlsViewState.mediaPlayerState,
                        hlsViewState.surfaceAvailable.value,
                        hlsViewState.textureView,
                        false,
                    ),
                )

            val result =
                RTCPPlayer.instance
                    .LiveStreamingVideoView(params)
            // Keyed on the success flag, so the success event is sent once each time the result
            // turns successful, and a failed result sends nothing.
            val succeeded = result.isSuccess
            LaunchedEffect(succeeded) {
                if (succeeded) {
                    val iRes = result.getOrNull()
                    liveStreamingAction.invoke(LiveStreamingAction.OnLiveStreamingSuccess)
                }
            }
        }

        // The spinner needs all three flags, so seeking while muted or completed shows nothing;
        // zIndex 1 keeps it above the video.
        if (!hlsViewState.completed.value && !hlsViewState.muted.value && hlsViewState.seeking.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).zIndex(1f),
                color = MaterialTheme.colorScheme.surfaceVariant,
            )
        }

        val streamCompleted = hlsViewState.completed.value
        // The effect restarts whenever completed changes and reports only when it is true, so
        // false to true sends one ended event and a reset to false sends none.
        LaunchedEffect(streamCompleted) {
            if (hlsViewState.completed.value) {
                liveStreamingAction.invoke(LiveStreamingAction.OnLiveStreamingEnded)
            }
        }
    }
}
