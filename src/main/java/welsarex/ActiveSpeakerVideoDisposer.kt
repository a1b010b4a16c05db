/*
 * Compose dispose hook that drops the active speaker's renderer and releases it from
 * SurfaceRendererManager.
 */
package welsarex

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer
import app.audio2.SurfaceRendererManager

internal class ActiveSpeakerVideoDisposer(
    val holder: MutableState<SurfaceViewRenderer?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Skipped when nothing is held, so a repeated dispose never releases twice.
        if (holder.value != null) {
            holder.value = null
            SurfaceRendererManager.releaseRendererAsync(clientId = "active_speaker_v")
        }
    }
}
