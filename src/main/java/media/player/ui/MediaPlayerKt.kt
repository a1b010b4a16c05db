/*
 * Composables that show a player's video in a TextureView centered inside a box whose aspect ratio
 * follows the player's reported video size, and that publish that box's window bounds to the
 * player state on each composition. Media is handed to the player during composition, again
 * whenever any source input changes. The first overload releases the player when it leaves
 * composition; the second takes an optional prebuilt view and a flag that can skip setting media.
 * rememberMediaPlayerState creates one state per composition from the current context.
 */
package media.player.ui

import android.net.Uri
import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.video.VideoSize

/**
 * Shared zero-valued playback position that can serve as a placeholder.
 */
val zeroMetrics = PlaybackPosition(0L, 0L, 0L, .0)

/**
 * ExoPlayer video size with zero width and height, so the aspect-ratio fallback below turns it
 * into 1 by 1.
 */
val zeroVideoSize = VideoSize(0, 0, 0, 0F)

@Composable
fun MediaPlayer(
    playerState: MediaPlayerState,
    mediaUri: Uri,
    modifier: Modifier = Modifier,
    mediaType: Int? = null,
    headers: Map<String, String> = emptyMap(),
    autoPlay: Boolean = true,
    startPosition: Long = 0L,
    duration: Long = 0L,
    contentScale: PlayerLayout.ScaleMode = PlayerLayout.ScaleMode.Fit,
) {
    val videoSize by playerState.videoSizeState
    Box(
      modifier = modifier,
    ) {
        val coords = remember {
            mutableStateOf<LayoutCoordinates?>(value = null)
        }
        // Window bounds are recomputed only when the stored coordinates value changes, and stay
        // null until the first layout pass reports coordinates.
        val holder = remember(key1 = coords.value) {
            coords.value?.boundsInWindow()
        }
        playerState.layoutHolder.value = holder
        // Dimensions below 1 fall back to 1 so the aspect ratio stays positive
        val width = videoSize.width.toFloat().takeUnless { it < 1F } ?: 1F
        val height = videoSize.height.toFloat().takeUnless { it < 1F } ?: 1F
        // Example: a 1920 by 1080 video gives a ratio of about 1.78, and before any size is known
        // 0 by 0 becomes 1/1, a square. Width constraints are tried first.
        val modifier = Modifier
            .onGloballyPositioned { coords.value = it }
            .align(alignment = Alignment.Center)
            .aspectRatio(
                ratio = width / height,
                matchHeightConstraintsFirst = false
            )
        Box(modifier = modifier) {
            // The factory runs once per view creation, and the update block is empty, so the
            // texture is bound to the player only then.
            AndroidView(
                factory = { context ->
                    TextureView(context).also { playerState.player.setVideoTextureView(it) }
                },
                update = { }
            )
        }
    }
    // The remember block acts as a keyed side effect: setMediaItem runs on first composition and
    // again whenever any key changes. The headers map is compared by equality.
    remember(mediaUri, mediaType, headers, autoPlay, startPosition, duration) {
        playerState.player.setMediaItem(
            mediaUri = mediaUri,
            mediaType = mediaType,
            headers = headers,
            autoPlay = autoPlay,
            clipStart = startPosition,
            clipEnd = duration,
        )
    }
    // With Unit as key this effect is set up once and releases the player only when the composable
    // leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose { playerState.player.release() }
    }
}

@Composable
fun MediaPlayer(
    playerState: MediaPlayerState,
    mediaUri: Uri,
    modifier: Modifier = Modifier,
    mediaType: Int? = null,
    headers: Map<String, String> = emptyMap(),
    autoPlay: Boolean = true,
    startPosition: Long = 0L,
    duration: Long = 0L,
    contentScale: PlayerLayout.ScaleMode = PlayerLayout.ScaleMode.Fit,
    prepare: Boolean = true,
    view: TextureView? = null,
) {
    val videoSize by playerState.videoSizeState
    Box(
        modifier = modifier,
    ) {
        val coords = remember {
            mutableStateOf<LayoutCoordinates?>(value = null)
        }
        val holder = remember(key1 = coords.value) {
            coords.value?.boundsInWindow()
        }
        playerState.layoutHolder.value = holder

        // Dimensions below 1 fall back to 1 so the aspect ratio stays positive
        val width = videoSize.width.toFloat().takeUnless { it < 1F } ?: 1F
        val height = videoSize.height.toFloat().takeUnless { it < 1F } ?: 1F
        val modifier = Modifier
            .onGloballyPositioned { coords.value = it }
            .align(alignment = Alignment.Center)
            .aspectRatio(
                ratio = width / height,
                matchHeightConstraintsFirst = false
            )
        Box(modifier = modifier) {
            // A supplied view is used in place of a new one, but only at creation, so a different
            // view passed later is not bound.
            AndroidView(
                factory = { context ->
                    val instance = view ?: TextureView(context)
                    instance.also { playerState.player.setVideoTextureView(it) }
                },
                update = { }
            )
        }
    }
    remember(mediaUri, mediaType, headers, autoPlay, startPosition, duration) {
        // When prepare is false, key changes still rerun this block, but nothing is sent to the
        // player.
        if (prepare) playerState.player.setMediaItem(
            mediaUri = mediaUri,
            mediaType = mediaType,
            headers = headers,
            autoPlay = autoPlay,
            clipStart = startPosition,
            clipEnd = duration,
        )
    }
}

@Composable
fun rememberMediaPlayerState(): MediaPlayerState {
    val context = LocalContext.current
    // No keys are given, so the same state survives recomposition and keeps the context read on
    // first composition.
    return remember { MediaPlayerState(context) }
}
