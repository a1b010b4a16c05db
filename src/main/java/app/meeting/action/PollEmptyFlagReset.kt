package app.meeting.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect body: resets [flag] to false once [texts] is empty.
 */
class PollEmptyFlagReset(
    private val texts: SnapshotStateList<String>,
    private val flag: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Checks only when the effect is launched, so a list that empties later does not reset the
        // flag until the effect relaunches.
        if (texts.isEmpty()) {
            flag.value = false
        }
    }
}
