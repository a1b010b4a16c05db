/*
 * Releases the renderers that PipRendererLoader acquires: each non-null state is set to null and
 * its key, "active_speaker_v" or "self_v", is released through SurfaceRendererManager.
 */
package session.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.audio2.SurfaceRendererManager
import org.webrtc.SurfaceViewRenderer

/**
 * Disposable effect that releases the renderers when leaving PIP mode.
 */
class PipRendererCleanup(
    private val activeSpeakerRenderer: MutableState<SurfaceViewRenderer?>,
    private val selfRenderer: MutableState<SurfaceViewRenderer?>
) : DisposableEffectResult {

    override fun dispose() {
        // Release the renderers
        if (activeSpeakerRenderer.value != null) {
            // Setting null lets the next PipRendererLoader.load acquire a new renderer, and a
            // second dispose releases nothing.
            activeSpeakerRenderer.value = null
            SurfaceRendererManager.releaseRendererAsync("active_speaker_v")
        }

        if (selfRenderer.value != null) {
            selfRenderer.value = null
            SurfaceRendererManager.releaseRendererAsync("self_v")
        }
    }
}
