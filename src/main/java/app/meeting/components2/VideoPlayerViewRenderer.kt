/*
 * Shows one piece of shared video material by obtaining a VideoPlayer from getInstance for the
 * material's resId, preparing it with the material's preview URLs, and turning the player's
 * callbacks into a SessionStatus value. That value is shared by the player callbacks, the retry
 * button and the composition, and it selects what the Box shows: a loading spinner, an error panel
 * with a retry button, a retrying spinner, or the embedded player view. While the player view is
 * shown, its update step forwards the material's position and action to the player. Zooming is
 * enabled only while isDialing is true.
 */
package app.meeting.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.R
import app.audio2.modifierIf
import app.audio2.zoomable
import app.meeting.components.VideoPlayer
import app.meeting.components.VideoPlayer.StateCallback
import meeting.ShareMaterial

@Composable
fun VideoPlayerViewRenderer(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    shareMaterial: ShareMaterial,
    isDialing: Boolean,

    ) {

    val context = LocalContext.current

    // Starts at LOADING and is remembered without a key, so it outlives a change of resId; the
    // player block below therefore resets it itself.
    val videoPlayerState = remember { mutableStateOf(SessionStatus.LOADING) }

    // A new player is created whenever the shared resource changes
    val videoPlayer = remember(shareMaterial.resId) {
        // Without this reset, a VIDEO_PLAYER or RETRY_VIEW status left over from the previous
        // material would stay on screen while the new one is being prepared.
        videoPlayerState.value = SessionStatus.LOADING
        VideoPlayer.getInstance(
            context,
            backgroundColor,
        ).apply {
            // The Compose color is converted to an ARGB int for the Android view, so the player's
            // background matches the overlays, which are drawn in the same backgroundColor.
            setBackgroundColor(backgroundColor.toArgb())
            // Registered before prepare, so any ready, retry or error report raised while
            // preparing already reaches videoPlayerState.
            setStateCallback(object : StateCallback {
                override fun onReadyChanged(ready: Boolean) {
                    // Losing readiness goes back to the loading spinner, not to the error panel;
                    // only onError leads to RETRY_VIEW.
                    videoPlayerState.value =
                        if (ready) SessionStatus.VIDEO_PLAYER else SessionStatus.LOADING
                }

                override fun onRetry() {
                    // Shows the retrying spinner while the player retries by itself, without the
                    // user pressing retry.
                    videoPlayerState.value = SessionStatus.RETRYING
                }

                override fun onError() {
                    // Swaps in the error panel, whose button is the only way shown here to start
                    // playback again.
                    videoPlayerState.value = SessionStatus.RETRY_VIEW
                }
            })
            // The material's isTPMaterial flag is passed as isLocalOrImage; the two URLs and
            // cliMessage come straight from the material.
            prepare(
                previewUrl = shareMaterial.previewUrl,
                previewCdnUrl = shareMaterial.previewCDNUrl,
                cliMessage = shareMaterial.cliMessage,
                isLocalOrImage = shareMaterial.isTPMaterial,
            )
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Reading the state here makes every callback write recompose the Box. Exactly one branch
        // is composed at a time, so the AndroidView is present only in VIDEO_PLAYER.
        when (videoPlayerState.value) {
            SessionStatus.LOADING -> {
                Column(
                    modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 3.dp,
                        trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    )
                    Text(
                        text = stringResource(R.string.video_loading),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            SessionStatus.RETRY_VIEW -> {
                Column(
                    modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.ErrorOutline,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.error,
                    )
                    Text(
                        text = stringResource(R.string.video_load_failed),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Sets RETRYING before calling resumePlayback, so the spinner appears at once;
                    // later callbacks from the player then replace that status with VIDEO_PLAYER,
                    // LOADING or RETRY_VIEW.
                    Text(
                        text = stringResource(R.string.retry),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
                            .clickable(
                                onClick = {
                                    videoPlayerState.value = SessionStatus.RETRYING
                                    videoPlayer.resumePlayback()
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }

            }

            SessionStatus.RETRYING -> {
                Column(
                    modifier = Modifier.fillMaxSize().background(backgroundColor).zIndex(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 3.dp,
                        trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                    )
                    // The ellipsis is added in code rather than taken from the string resource.
                    Text(
                        text = stringResource(R.string.video_retrying) + "...",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

            }

            // The factory ignores its context and hands back the remembered player. Each time this
            // branch is entered again, the same instance is attached, so its prepared state
            // carries over.
            SessionStatus.VIDEO_PLAYER ->
                AndroidView(
                    factory = { context -> videoPlayer },
                    modifier = Modifier.modifierIf(isDialing, Modifier.zoomable()),
                    update = { videoPlayer ->
                        videoPlayer.handleCommand(shareMaterial.position, shareMaterial.action)
                    }
                )
        }

    }
}
