/*
 * A dispose hook that releases the SurfaceViewRenderer currently in the state, and does nothing
 * when that value is null.
 */
package app.meeting.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer

class RendererReleaser(private val renderer: MutableState<SurfaceViewRenderer?>): DisposableEffectResult {
    override fun dispose() {
        renderer.value?.release()
    }
}
