/*
 * Suspending loader that binds or drops one tile's renderer according to whether its participant's
 * clientId is among the visible item keys.
 */
package welsarex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import org.webrtc.SurfaceViewRenderer
import app.participants.Participant
import app.audio2.SurfaceRendererManager

internal class SubItemVisibilityLoader(
    val state: LazyListState,
    val participant: Participant,
    val videoHolder: MutableState<SurfaceViewRenderer?>,
) {
    suspend fun load() {
        // Renderers are only bound while the list is idle and the participant's tile is visible.
        if (!state.isScrollInProgress) {
            val keys = state.layoutInfo.visibleItemsInfo.map { it.key }
            // List items must be keyed by clientId for a tile to ever match.
            val isKey = keys.contains(participant.clientId)
            if (!isKey) {
                // Only the reference is dropped; no release is requested here.
                videoHolder.value = null
            } else if (videoHolder.value == null) {
                videoHolder.value = SurfaceRendererManager.acquireRenderer(clientId = participant.clientId)
            }
        }
    }
}
