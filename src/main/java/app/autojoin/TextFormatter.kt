/*
 * Exposes a media player's playback flags, position and buffering as Compose observable state,
 * alongside the TextureView that shows the video. Composables that read these values recompose
 * when they change; reset() puts every value into an idle state and detaches the view's surface.
 */
package app.autojoin

import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import media.player.ui.MediaPlayerState

@Stable
class TextFormatter(val mediaPlayerState: MediaPlayerState, val textureView: TextureView) {
	val playing: MutableState<Boolean> = mutableStateOf(true)
	val errorMessage: MutableState<String?> = mutableStateOf(null)
	val muted: MutableState<Boolean> = mutableStateOf(false)
	val seeking: MutableState<Boolean> = mutableStateOf(false)
	val buffering: MutableState<Boolean> = mutableStateOf(false)
	val position: MutableState<Long> = mutableStateOf(0L)
	val bufferedPercent: MutableState<Int> = mutableStateOf(0)
	val completed: MutableState<Boolean> = mutableStateOf(false)
	val surfaceAvailable: MutableState<Boolean> = mutableStateOf(true)

	fun reset() {
		playing.value = false
		errorMessage.value = null
		muted.value = false
		seeking.value = false
		buffering.value = false
		position.value = 0L
		bufferedPercent.value = 0
		// Unlike the constructor default of false, reset marks playback as completed.
		completed.value = true
		surfaceAvailable.value = false
		// Releases the surface texture only if one exists, then clears the listener so later
		// surface callbacks stop arriving.
		textureView.surfaceTexture?.release()
		textureView.surfaceTextureListener = null
	}

}
