package app.composeui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the list state so the effect can run later in a coroutine; the scope passed to invoke is
 * not used.
 */
class ParticipantsScrollEffect(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    // Brings the participant list back to its first item
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
