package app.meeting.action

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Disposable for a DisposableEffect block that clears a mutable state list when the effect is disposed.
 */
class ClearOnDisposeEffect(private val list: SnapshotStateList<String>) : DisposableEffectResult {

    override fun dispose() {
        // Clears the list when the effect is disposed, so a recomposition that brings it back
        // starts from an empty list.
        list.clear()
    }
}
