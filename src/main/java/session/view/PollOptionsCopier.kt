package session.view

import androidx.compose.runtime.snapshots.SnapshotStateList
import poll.PollDetail

/** Replaces the contents of [target] with the poll's response list, if there is one. */
internal class PollOptionsCopier(
    private val detail: PollDetail,
    private val target: SnapshotStateList<String>,
) {
    /**
     * With no response or no response list, target is left as it was rather than emptied.
     */
    operator fun invoke() {
        detail.response?.responses?.let {
            target.clear()
            target.addAll(it)
        }
    }
}
