/*
 * Compose dispose hook that clears the main tile's renderer and releases it under the
 * participant's client id.
 */
package welsarex

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer
import app.participants.Participant
import app.audio2.SurfaceRendererManager

internal class MainItemVideoDisposer(
    val participant: Participant?,
    val videoHolder: MutableState<SurfaceViewRenderer?>,
) : DisposableEffectResult {
    override fun dispose() {
        if (videoHolder.value != null) {
            videoHolder.value = null
            // With a null participant the holder is still cleared, but no release is requested.
            participant?.let { SurfaceRendererManager.releaseRendererAsync(clientId = it.clientId) }
        }
    }
}
