/*
 * Jumps the list back one page from the entry at the selected position, never earlier than the
 * first entry. It then rebuilds the index list as pageSize consecutive items.
 */
package app.meeting.components

import androidx.compose.foundation.lazy.LazyListState
import graphics.GraphicsHelpers

suspend fun scrollToPreviousPageCoroutine(
    state: LazyListState,
    pageSize: Int,
    indexList: GraphicsHelpers<List<Int>>,
    currentIndex: GraphicsHelpers<Int>,
    setIndexList: (List<Int>) -> Unit
) {
    // Step back when the current index points one past the last entry
    currentIndex.setCurrentIndex(
        if (indexList.getIndexList().size == currentIndex.getSelectedIndexValue()) {
            currentIndex.getSelectedIndexValue() - 1
        } else {
            currentIndex.getSelectedIndexValue()
        }
    )

    // An empty list or a negative position makes this read throw.
    val currentFirstIndex = indexList.value[currentIndex.getSelectedIndexValue()]
    val firstIndex = indexList.value.first()
    var itemIndex = currentFirstIndex - pageSize
    // Example: [4, 5, 6, 7], pageSize 4, position 2 gives 6 - 4 = 2, which is clamped to 4. The
    // position becomes 0 and the list is rebuilt as [4..7].
    if (itemIndex <= firstIndex) {
        itemIndex = firstIndex
    }
    state.scrollToItem(itemIndex)
    currentIndex.setCurrentIndex(indexList.getIndexList().indexOf(itemIndex))
    setIndexList((itemIndex until itemIndex + pageSize).toList())
}
