/*
 * Fills the two renderer states by acquiring renderers from SurfaceRendererManager under the same
 * keys that PipRendererCleanup releases.
 */
package session.view

import androidx.compose.runtime.MutableState
import app.audio2.SurfaceRendererManager
import org.webrtc.SurfaceViewRenderer

/**
 * Loads SurfaceViewRenderer instances for PIP mode
 */
class PipRendererLoader(
    private val activeSpeakerRenderer: MutableState<SurfaceViewRenderer?>,
    private val selfRenderer: MutableState<SurfaceViewRenderer?>
) {
    
    /**
     * Acquires only into null states, so repeated calls keep existing renderers and fill only the
     * gaps, such as a state that cleanup has cleared.
     */
    suspend fun load() {
        if (activeSpeakerRenderer.value == null) {
            activeSpeakerRenderer.value = SurfaceRendererManager.acquireRenderer(
                "active_speaker_v"
            )
        }
        
        if (selfRenderer.value == null) {
            selfRenderer.value = SurfaceRendererManager.acquireRenderer(
                "self_v"
            )
        }
    }
}
