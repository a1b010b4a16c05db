/*
 * Draws the handout row at a given list index, combining the handout with the selection, download
 * state and host flag supplied at construction. renderItem is a LazyItemScope extension, so it
 * runs only inside a lazy list item.
 */
package webinar.handout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.meeting.repository.HandoutDownloadState
import app.meeting.request.HandoutItem

/**
 * Renderer for items in a [LazyListScope.items] call.
 */
internal class LazyItemsHandoutRow(
    private val handoutItems: List<HandoutItem>,
    private val selectedIds: List<String>,
    private val downloadStates: Map<String, HandoutDownloadState>,
    private val isHost: Boolean,
    private val onItemClick: (String) -> Unit,
    private val breakoutSessionState: State<Boolean>
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // An index outside handoutItems throws IndexOutOfBoundsException.
        val handout = handoutItems[index]
        // Reading breakoutSessionState.value during composition re-runs this row when that state
        // changes. A handout with no downloadStates entry gets a default state built from its id.
        HandoutRow(
            item = handout,
            isBreakoutSession = breakoutSessionState.value,
            showCheckbox = isHost,
            isSelected = handout.handoutId in selectedIds,
            downloadState = downloadStates[handout.handoutId]
                ?: HandoutDownloadState(handoutId = handout.handoutId),
            onClick = onItemClick
        )
    }
}
