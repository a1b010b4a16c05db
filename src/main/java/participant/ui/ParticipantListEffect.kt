/*
 * When invoked, suspends while the list animates a scroll back to its first item.
 */
package participant.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ParticipantListEffect(private val listState: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
