package app.meeting.action

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import poll.PollDetail

/**
 * LaunchedEffect body: publishes the poll detail's vote total
 * into [totalVotes] once the result is available.
 */
class PollResultUpdater(
    private val detail: PollDetail,
    private val totalVotes: MutableState<Int>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // While result is null, totalVotes is left as it is; it is not reset to zero.
        detail.result?.let { result ->
            totalVotes.value = result.totalVotes
        }
    }
}
