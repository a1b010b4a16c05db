package app.meeting.components

import androidx.compose.foundation.lazy.d0_2
import graphics.GraphicsHelpers

suspend fun scrollToNextPageCoroutine(
    state: d0_2,
    indexList: GraphicsHelpers<List<Int>>,
    currentIndex: GraphicsHelpers<Int>
) {
    // The selected position may equal the list size, one past the end; in that case nothing
    // scrolls.
    if (indexList.getIndexList().size <= currentIndex.getSelectedIndexValue()) {
        return
    }
    val currentLastIndex = indexList.value[currentIndex.getSelectedIndexValue()]
    val lastIndex = indexList.value.last()
    var itemIndex = currentLastIndex
    // Entries past the last one are capped to it, so the target never exceeds indexList's final
    // value.
    if (currentLastIndex >= lastIndex) {
        itemIndex = lastIndex
    }
    state.r(itemIndex)
    // indexOf finds the first match, so duplicate values select the earliest position.
    currentIndex.setCurrentIndex(indexList.getIndexList().indexOf(itemIndex))
}
