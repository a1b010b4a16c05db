/*
 * Suspending loader that acquires a renderer for the main tile's participant, keyed by its client
 * id, into the holder.
 */
package welsarex

import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer
import app.participants.Participant
import app.audio2.SurfaceRendererManager

internal class MainItemVideoLoader(
    val participant: Participant?,
    val videoHolder: MutableState<SurfaceViewRenderer?>,
) {
    suspend fun load() {
        // A null participant means nothing is acquired.
        participant?.let {
            if (videoHolder.value == null) {
                videoHolder.value = SurfaceRendererManager.acquireRenderer(clientId = it.clientId)
            }
        }
    }
}
