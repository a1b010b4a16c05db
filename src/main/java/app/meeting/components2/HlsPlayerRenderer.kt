/*
 * Shows a live stream by placing the RTCPPlayer video view, fed from one shared HlsPlayer, in a
 * Box with a loading spinner on top. It tells the caller through liveStreamingAction when the view
 * succeeds or the stream ends. The HlsPlayer is set up once, and its texture view is detached
 * before reuse. Its flag values decide which parts are drawn and when the audio route and the end
 * event fire.
 */
package app.meeting.components2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import meeting.AudioOutputDevice
import com.zoho.meeting.sdk.android.meeting.presentation.LiveStreamingAction
import com.zoho.rtcp_player.RTCPPlayer
import com.zoho.rtcp_player.liveStreaming.domain.entities.CustomizationParams
import com.zoho.rtcp_player.liveStreaming.domain.entities.LiveStreamingVideoViewParams

@SuppressLint("RememberReturnType")
@Composable
fun HlsPlayerRenderer(
    modifier: Modifier,
    currentAudioOutputDevice: AudioOutputDevice?,
    liveStreamingAction: (LiveStreamingAction) -> Unit
) {
    val context = LocalContext.current
    // remember with no key runs this block only on the first composition, so getInstance and
    // initializeViews are not repeated on recomposition.
    val hlsPlayer = remember {
        HlsPlayer.getInstance(context).apply {
            initializeViews()
        }
    }

    Box(modifier = modifier) {
        // Detach the texture view from its previous parent so it can be attached again.
        remember(hlsPlayer.textureView) {
            (hlsPlayer.textureView?.parent as? ViewGroup)?.removeView(hlsPlayer.textureView)
        }

        // The video view is composed only while visible is true and controlsHidden is false. Once
        // controlsHidden becomes true the view is dropped, and the effect at the end reports the
        // end of the stream.
        if (hlsPlayer.visible.value && !hlsPlayer.controlsHidden.value) {
            val rtcpPlayer = RTCPPlayer.getInstance()
            // playerState is read with player!!, so composing this branch throws if the player is
            // null at that moment.
            rtcpPlayer.LiveStreamingVideoView(
                params = LiveStreamingVideoViewParams(
                    modifier = Modifier.fillMaxSize(),
                    title = hlsPlayer.errorMessage,
                    isFirstFrameRendered = hlsPlayer.buffering,
                    showLoadingState = hlsPlayer.muted,
                    slowNetwork = hlsPlayer.paused,
                    streamingTimer = hlsPlayer.position,
                    viewersCount = hlsPlayer.progress,
                    streamingEnded = hlsPlayer.controlsHidden,
                    customizationParams = CustomizationParams(
                        playerState = hlsPlayer.player!!,
                        forceReinit = hlsPlayer.showPoster.value,
                        textureView = hlsPlayer.textureView,
                        disposeOnViewDestroy = false
                    )
                )
            ).doOnSuccess {
                liveStreamingAction(LiveStreamingAction.OnLiveStreamingSuccess)
            }
        }

        // Keyed on the buffering state, so the audio route is reapplied each time buffering starts
        // or stops. A change in currentAudioOutputDevice also restarts this effect.
        LaunchedEffect(hlsPlayer.buffering.value, currentAudioOutputDevice) {
            hlsPlayer.onAudioStateChanged(currentAudioOutputDevice)
        }

        // For example, with controlsHidden false, buffering false and muted true, the spinner is
        // drawn. zIndex 1f keeps it above the video view in this Box.
        if (!hlsPlayer.controlsHidden.value && !hlsPlayer.buffering.value && hlsPlayer.muted.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(1f),
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }

        // Restarts whenever controlsHidden changes, but reports the end only when the new value is
        // true, so switching back to false sends nothing.
        LaunchedEffect(hlsPlayer.controlsHidden.value) {
            if (hlsPlayer.controlsHidden.value) {
                liveStreamingAction(LiveStreamingAction.OnLiveStreamingEnded)
            }
        }
    }
}
