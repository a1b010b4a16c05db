package session.view

import androidx.compose.runtime.MutableState
import poll.PollDetail

/** Stores the result's `totalVotes` in [index] when the poll has a result. */
internal class SelectedIndexUpdater(
    private val detail: PollDetail,
    private val index: MutableState<Int>,
) {
    /**
     * Without a result the index is left unchanged; with one, totalVotes is stored as the index.
     */
    operator fun invoke() {
        val result = detail.result ?: return
        index.value = result.totalVotes
    }
}
