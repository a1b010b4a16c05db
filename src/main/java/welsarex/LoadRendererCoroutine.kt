/*
 * Fills a renderer state with a renderer acquired from SurfaceRendererManager for the
 * participant's clientId.
 */
package welsarex

import app.audio2.SurfaceRendererManager

import app.participants.Participant

import androidx.compose.runtime.MutableState

import org.webrtc.SurfaceViewRenderer

suspend fun loadRenderer(
    participant: Participant,
    renderer: MutableState<SurfaceViewRenderer?>
) {
    // Acquires only when the state is empty, so repeated runs keep the current renderer.
    if (renderer.value == null) {
        renderer.value =
            SurfaceRendererManager.acquireRenderer(participant.clientId)
    }
}
