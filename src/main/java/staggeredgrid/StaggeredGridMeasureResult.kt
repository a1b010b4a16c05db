/*
 * Holds the result of measuring a staggered grid: line offsets, item positions, the visible items
 * and the padding. The layout `MeasureResult` part is delegated to `layoutResult`.
 * `withScrollDelta` tries to apply a scroll by shifting the items without measuring again. It
 * returns null if there are no items, if any item is full-span, or if an item would cross zero or
 * a padding edge. Otherwise it shifts each item in place and returns a new result that shares the
 * same items list.
 */
package staggeredgrid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureResult
import itemprovider.LazyStaggeredGridItemProvider
import coroutines.CoroutineScope

internal class StaggeredGridMeasureResult(
    val lineOffsets: IntArray,
    val itemPositions: IntArray,
    val firstVisibleOffset: Float,
    val layoutResult: MeasureResult,
    val mainAxisSpacing: Float,
    val canScrollBackward: Boolean,
    val isVertical: Boolean,
    val hasNoVisibleItems: Boolean,
    val measureConfig: StaggeredGridMeasureConfig,
    val scrollConfig: StaggeredGridScrollConfig,
    val itemProvider: LazyStaggeredGridItemProvider,
    override val itemCount: Int,
    override val items: List<StaggeredGridMeasuredItem>,
    override val viewportSize: Long,
    override val startPadding: Int,
    override val endPadding: Int,
    override val firstVisibleItemIndex: Int,
    override val startSpace: Int,
    override val lastItemIndex: Int,
    val layoutDirection: CoroutineScope
) : StaggeredGridLayoutInfo, MeasureResult by layoutResult {
    override val orientation: Orientation =
        if (isVertical) Orientation.Vertical else Orientation.Horizontal

    /**
     * Reads index 0 of both arrays, so both arrays must be non-empty.
     */
    fun hasLeadingOffset(): Boolean {
        return lineOffsets[0] != 0 || itemPositions[0] > 0
    }

    /**
     * A null return means the shift was refused and nothing was mutated, because every check runs
     * before any item moves.
     */
    fun withScrollDelta(
        scrollDelta: Int,
        updateAnimations: Boolean
    ): StaggeredGridMeasureResult? {
        if (hasNoVisibleItems ||
            items.isEmpty() ||
            lineOffsets.isEmpty() ||
            itemPositions.isEmpty()
        ) {
            return null
        }
        val endInsetStrippedOfVerticalPixel = endPadding - startSpace

        for (item in items) {
            if (item.isFullSpan) {
                return null
            }
            // Refuses a delta that moves an item's leading edge across zero. For example, offset 5
            // with delta -10 gives -5, which moves from after zero to at or before it.
            val framesBefore = item.offset <= 0
            val willFrameBeBefore = item.offset + scrollDelta <= 0
            if (framesBefore != willFrameBeBefore) {
                return null
            }

            // For an item at or before the start padding, refuses the delta when the item's part
            // past the padding is no larger than the shift. For example, offset 0, size 40,
            // startPadding 16 and delta -30 give 24 <= 30, so the result is null.
            if (item.offset <= startPadding) {
                if (scrollDelta < 0) {
                    if (item.offset + item.size - startPadding <= -scrollDelta) {
                        return null
                    }
                } else {
                    if (startPadding - item.offset <= scrollDelta) {
                        return null
                    }
                }
            }

            // An item that reaches `endPadding - startSpace` gets the same kind of check, measured
            // against `endPadding`.
            if (item.offset + item.size >= endInsetStrippedOfVerticalPixel) {
                if (scrollDelta < 0) {
                    if (item.offset + item.size - endPadding <= -scrollDelta) {
                        return null
                    }
                } else {
                    if (endPadding - item.offset <= scrollDelta) {
                        return null
                    }
                }
            }
        }

        // The items are shifted in place, so this result and the returned one hold the same moved
        // items.
        for (i in items.indices) {
            val currentItem = items[i]
            currentItem.applyScrollDelta(scrollDelta, updateAnimations)
        }
        // Positions move opposite to the delta, so position 100 with delta 20 becomes 80.
        // `firstVisibleOffset` stores this delta only, not a running total. `canScrollBackward`
        // becomes true once the delta is positive.
        return StaggeredGridMeasureResult(
            lineOffsets = lineOffsets,
            itemPositions = IntArray(itemPositions.size) { itemPositions[it] - scrollDelta },
            firstVisibleOffset = scrollDelta.toFloat(),
            layoutResult = layoutResult,
            mainAxisSpacing = mainAxisSpacing,
            canScrollBackward = canScrollBackward || scrollDelta > 0,
            isVertical = isVertical,
            hasNoVisibleItems = hasNoVisibleItems,
            measureConfig = measureConfig,
            scrollConfig = scrollConfig,
            itemProvider = itemProvider,
            itemCount = itemCount,
            items = items,
            viewportSize = viewportSize,
            startPadding = startPadding,
            endPadding = endPadding,
            firstVisibleItemIndex = firstVisibleItemIndex,
            startSpace = startSpace,
            lastItemIndex = lastItemIndex,
            layoutDirection = layoutDirection
        )
    }
}
