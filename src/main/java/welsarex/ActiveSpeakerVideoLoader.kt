/*
 * Suspending loader that acquires the active speaker's renderer under the same client id the
 * disposer releases, only when the holder is empty.
 */
package welsarex

import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer
import app.audio2.SurfaceRendererManager

internal class ActiveSpeakerVideoLoader(
    val holder: MutableState<SurfaceViewRenderer?>,
) {
    suspend fun load() {
        if (holder.value == null) holder.value =
            SurfaceRendererManager.acquireRenderer(clientId = "active_speaker_v")
    }
}
