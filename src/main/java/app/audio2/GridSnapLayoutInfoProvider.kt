/*
 * Builds a Compose snap provider for a lazy grid that snaps whole rows to a target spot in the
 * viewport. calculateSnapOffset groups visible items into rows and measures each row's first item
 * against the spot from positionInLayout, which centers by default. It keeps the nearest row on
 * each side of the spot, and resolveSnapDirection and resolveSnapOffset use the fling velocity to
 * pick one. calculateApproachOffset lets the fling decay but holds back one item length, leaving
 * the rest to the snap.
 */
package app.audio2

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.sign

const val defaultStart = 0f
/**
 * A row whose measured offset is 0 sits exactly on the snap spot; 0 is also the fallback offset
 * when there is nothing to snap to.
 */
const val defaultEnd = 0f
val velocityThreshold = 400.dp

@ExperimentalFoundationApi
fun createSnapLayoutInfoProvider(
    lazyGridState: LazyGridState,
    density: Density,
    itemsPerRow: Int,
    positionInLayout: Float.(itemSize: Float) -> Float = { itemSize -> calculateCenterOffset(this, itemSize) }
): SnapLayoutInfoProvider {

    return object : SnapLayoutInfoProvider {

        private val layoutInfo: LazyGridLayoutInfo get() = lazyGridState.layoutInfo

        override fun calculateSnapOffset(initialVelocity: Float): Float {
            // Each run of itemsPerRow consecutive visible items is treated as one row; chunked
            // throws if itemsPerRow is not positive.
            val chunkedItems = lazyGridState.layoutInfo.visibleItemsInfo.chunked(itemsPerRow)

            var minLowerBound = Float.NEGATIVE_INFINITY
            var maxUpperBound = Float.POSITIVE_INFINITY

            chunkedItems.forEach { gridRowItems ->
                val rowOffset = calculateItemPosition(
                    layoutInfo = lazyGridState.layoutInfo,
                    item = gridRowItems.first(),
                    positionInLayout = positionInLayout
                )
                // The largest offset at or below 0 is the nearest row at or past the spot, and the
                // smallest at or above 0 is the nearest row still ahead; a row at exactly 0 sets
                // both. A side with no row stays infinite.
                if (rowOffset <= defaultEnd && rowOffset > minLowerBound) {
                    minLowerBound = rowOffset
                }
                if (rowOffset >= defaultEnd && rowOffset < maxUpperBound) {
                    maxUpperBound = rowOffset
                }
            }

            val snapType = density.resolveSnapDirection(initialVelocity)

            return resolveSnapOffset(
                snapType = snapType,
                lowerBound = minLowerBound,
                upperBound = maxUpperBound
            )
        }

        override fun calculateApproachOffset(initialVelocity: Float, offset: Float): Float {
            // ideal bounds without any snap
            val ideal = splineBasedDecay<Float>(density).calculateTargetValue(defaultEnd, initialVelocity)

            // distance left after holding back one item
            val minLowerBound = max(0.0f, ideal.absoluteValue - itemSize())

            if (minLowerBound == 0f) return minLowerBound
            return minLowerBound * sign(initialVelocity)
        }

        fun itemSize(): Float {
            val layoutInfo = lazyGridState.layoutInfo
            // The first item's size along the scroll axis. An empty layout gives 0, so nothing is held back.
            return if (layoutInfo.visibleItemsInfo.isNotEmpty())
              layoutInfo.visibleItemsInfo[0].size.let { if (layoutInfo.orientation == Orientation.Vertical) it.height else it.width }.toFloat()
            else
                0f
        }
    }
}

/**
 * Example: a 1000 px viewport and a 200 px cell give 500 - 100 = 400, the offset at which the cell
 * is centered.
 */
fun calculateCenterOffset(containerSize: Float, cellSize: Float): Float =
    (containerSize / 2f) - (cellSize / 2f)

fun calculateItemPosition(
    layoutInfo: LazyGridLayoutInfo,
    item: LazyGridItemInfo,
    positionInLayout: Float.(Float) -> Float
): Float {
    // The item's position along the scroll axis minus the target spot. The target spot comes from applying
    // positionInLayout to the viewport length (minus the content paddings) and the item's size along that axis.
    val vertical = layoutInfo.orientation == Orientation.Vertical
    // Example, vertical: an item at y 600 in an 1100 px viewport with 50 px padding on each side
    // gives a length of 1000 and a spot of 400 for a 200 px item, so the result is 200.
    return (if (vertical) item.offset.y else item.offset.x) - (layoutInfo.viewportLength() -
            layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding)
        .toFloat().positionInLayout((if (vertical) item.size.height else item.size.width).toFloat())
}

/**
 * An infinite bound means no row on that side, and it is replaced by 0 so the grid stays put.
 * Example for START: lower -150 and upper 200 give -150.
 */
fun resolveSnapOffset(snapType: FinalSnappingItem, lowerBound: Float, upperBound: Float) =
    when (snapType) {
        FinalSnappingItem.START -> {
            // pick the closer bound
            if (upperBound.absoluteValue <= lowerBound.absoluteValue) upperBound else lowerBound
        }

        FinalSnappingItem.CENTER -> upperBound
        FinalSnappingItem.END -> lowerBound
        else -> defaultEnd
    }.let { snapOffset -> if (snapOffset.isFiniteOffset()) snapOffset else defaultEnd }

fun Float.isFiniteOffset(): Boolean =
    this != Float.POSITIVE_INFINITY && this != Float.NEGATIVE_INFINITY

fun Density.resolveSnapDirection(
    velocity: Float,
): FinalSnappingItem = when {
    // The 400 dp threshold is converted to px. Below it, the closer row wins; a positive fling
    // takes the upper bound and any other fling the lower.
    velocity.absoluteValue < velocityThreshold.toPx() -> FinalSnappingItem.START
    velocity > 0f -> FinalSnappingItem.CENTER
    else -> FinalSnappingItem.END
}

// the viewport's height for a vertical grid, its width for a horizontal one
private fun LazyGridLayoutInfo.viewportLength(): Int =
    if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
