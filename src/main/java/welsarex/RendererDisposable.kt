/*
 * A Compose dispose hook that clears a participant's renderer state and hands that clientId back
 * to SurfaceRendererManager for release.
 */
package welsarex

import app.audio2.SurfaceRendererManager

import app.participants.Participant

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import org.webrtc.SurfaceViewRenderer

class RendererDisposable(
    private val participant: Participant,
    private val renderer: MutableState<SurfaceViewRenderer?>
) : DisposableEffectResult {
    override fun dispose() {
        // The null check stops a second dispose, or one with no renderer, from calling release.
        if (renderer.value != null) {
            renderer.value = null
            SurfaceRendererManager.releaseRendererAsync(participant.clientId)
        }
    }
}
