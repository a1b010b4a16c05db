package app.audio2

import androidx.compose.animation.s1_2
import androidx.compose.foundation.gestures.w0_2
import androidx.compose.foundation.y0_2
import app.lazygrid.m0_2
import app.lazygrid.r_2
import k2.g0_2
import s6.d_2
import s6.h_2
import z2.j_2
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.sign

const val defaultStart = 0f
const val defaultEnd = 0f
val velocityThreshold = h_2(400f)

@y0_2
fun createSnapLayoutInfoProvider(
    lazyGridState: m0_2,
    density: d_2,
    itemsPerRow: Int,
    positionInLayout: Float.(itemSize: Float) -> Float = { itemSize -> calculateCenterOffset(this, itemSize) }
): j_2 {

    // The offsets computed below are distances from a row's target position, so 0 means a row is
    // already aligned.
    return object : j_2 {

        private val layoutInfo: r_2 get() = lazyGridState.F()

        /**
         * Rows are formed by chunking the visible items by itemsPerRow. Only the first item of
         * each row is measured. The nearest offset at or below 0 becomes the lower bound and the
         * nearest at or above 0 becomes the upper bound. With no items, both bounds stay infinite
         * and the result falls back to 0.
         */
        override fun a(initialVelocity: Float): Float {
            val chunkedItems = lazyGridState.F().i().chunked(itemsPerRow)

            var minLowerBound = Float.NEGATIVE_INFINITY
            var maxUpperBound = Float.POSITIVE_INFINITY

            chunkedItems.forEach { gridRowItems ->
                val rowOffset = calculateItemPosition(
                    layoutInfo = lazyGridState.F(),
                    item = gridRowItems.first(),
                    positionInLayout = positionInLayout
                )
                // A row at exactly 0 sets both bounds to 0.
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

        /**
         * This is the ideal distance minus one item, clamped at 0 and signed by velocity. For
         * example, ideal 1000 and item 200 give 800 in the direction of the fling.
         */
        override fun b(initialVelocity: Float, offset: Float): Float {
            // ideal bounds without any snap
            val ideal = g0_2.a(s1_2.c(density), defaultEnd, initialVelocity)

            // distance left after holding back one item
            val minLowerBound = max(0.0f, ideal.absoluteValue - itemSize())

            if (minLowerBound == 0f) return minLowerBound
            return minLowerBound * sign(initialVelocity)
        }

        fun itemSize(): Float {
            val layoutInfo = lazyGridState.F()
            // Uses the low 32 bits of the first item's packed b(). An empty layout gives 0, so
            // nothing is held back.
            return if (layoutInfo.i().isNotEmpty())
              (layoutInfo.i()[0].b() and 0xFFFFFFFFL).toInt().toFloat()
            else
                0f
        }
    }
}

/**
 * Example: container 1000 and cell 200 give 400, which places the cell centred.
 */
fun calculateCenterOffset(containerSize: Float, cellSize: Float): Float =
    (containerSize / 2f) - (cellSize / 2f)

fun calculateItemPosition(
    layoutInfo: r_2,
    item: d3.j_2,
    positionInLayout: Float.(Float) -> Float
): Float {
    // The item's low-32-bit position minus the target spot. The target spot comes from applying
    // positionInLayout to the viewport length (minus f() and c()) and the item's size.
    return (item.c() and 0xFFFFFFFFL).toInt() - (layoutInfo.viewportLength() -
            layoutInfo.f() - layoutInfo.c())
        .toFloat().positionInLayout((item.b() and 0xFFFFFFFFL).toInt().toFloat())
}

/**
 * A bound that stayed infinite because no row lay on that side falls back to 0.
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

fun d_2.resolveSnapDirection(
    velocity: Float,
): FinalSnappingItem = when {
    // Slow flings snap to the nearer row. Faster ones pick a side by the sign of the velocity.
    velocity.absoluteValue < A6(velocityThreshold) -> FinalSnappingItem.START
    velocity > 0f -> FinalSnappingItem.CENTER
    else -> FinalSnappingItem.END
}

// packed size: height in the low 32 bits, width in the high 32 bits
private fun r_2.viewportLength(): Int =
    if (a() == w0_2.Vertical)(b() and 0xFFFFFFFFL).toInt() else (b() shr 32).toInt()
