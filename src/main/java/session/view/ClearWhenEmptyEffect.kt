package session.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Sets [flag] to false when [list] is empty. */
internal class ClearWhenEmptyEffect(
    private val list: SnapshotStateList<String>,
    private val flag: MutableState<Boolean>,
) {
    /**
     * A non-empty list leaves the flag untouched, so this never sets it to true.
     */
    operator fun invoke() {
        if (list.isEmpty()) flag.value = false
    }
}
