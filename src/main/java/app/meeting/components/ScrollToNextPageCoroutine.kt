/*
 * Jumps the list to the item recorded at the selected position of an index list, capped at the
 * list's last entry, then selects that item's position again.
 */
package app.meeting.components

import androidx.compose.foundation.lazy.LazyListState
import graphics.GraphicsHelpers

suspend fun scrollToNextPageCoroutine(
    state: LazyListState,
    indexList: GraphicsHelpers<List<Int>>,
    currentIndex: GraphicsHelpers<Int>
) {
    // A selected position at or past the list size means there is nothing to read, so the function
    // returns without scrolling.
    if (indexList.getIndexList().size <= currentIndex.getSelectedIndexValue()) {
        return
    }
    val currentLastIndex = indexList.value[currentIndex.getSelectedIndexValue()]
    val lastIndex = indexList.value.last()
    var itemIndex = currentLastIndex
    // Example: with [0, 4, 8] and position 2, 8 >= 8 keeps 8, and position 2 is selected again.
    if (currentLastIndex >= lastIndex) {
        itemIndex = lastIndex
    }
    state.scrollToItem(itemIndex)
    currentIndex.setCurrentIndex(indexList.getIndexList().indexOf(itemIndex))
}
