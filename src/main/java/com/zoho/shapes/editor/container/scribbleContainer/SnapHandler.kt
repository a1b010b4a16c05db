package com.zoho.shapes.editor.container.scribbleContainer

import androidx.compose.foundation.gestures.distance
import com.zoho.shapes.editor.GridLines
import kotlin.Pair
import java.util.TreeMap

/**
 * Provides gridLines for snapping, and snaps the given touches to nearest grid if it lies within the allowance volume.
 */
internal class SnapHandler(
        internal var gridLines: GridLines = GridLines(),
        private val snapVolume: Float
) {

    /**
     * A range which has both snap and touch included.
     */
    private fun modifiedRange(snappedRange: Pair<Float, Float>, touchedRange: Pair<Float, Float>): Pair<Float, Float> {
        // The result is the smallest range covering both inputs; (10, 40) merged with (5, 5) gives
        // (5, 40).
        val rangeMin = minOf(snappedRange.first, touchedRange.first)
        val rangeMax = maxOf(snappedRange.second, touchedRange.second)
        return Pair(rangeMin, rangeMax)
    }

    /**
     * These are lateinit and only assigned when a snap happens on that axis, so reading them
     * before any successful snap throws.
     */
    internal lateinit var hSnapIndex: NearerSnapIndex
    internal lateinit var vSnapIndex: NearerSnapIndex


    /**
     * The allowance to snap is the diff between the snappedTouch and the nearest gridLine
     * if the snappedTouch is not present, we will return 0 0 since there is no allowance needed to snap, as two set of points will share same coordinates.
     */
    internal var hAllowance: Float = 0f

    internal var vAllowance: Float = 0f

    internal enum class NearerSnapIndex {
        LOW_INDEX, HIGH_INDEX, INTERMEDIATE_INDEX
    }

    /**
     * For given value and a treeMap algorithm finds the nearest grid line(if exists) or returns null.
     * nearer to the touch it can be either ceiling or floor or both or neither.
     * gets the ceilingGrid and the floorGrid for the given touch snapping, compares the distance of these gridlines
     * and returns the grid which is closer or equal to the given touch.
     *
     * @param touchedValue value of the touch presented as either x or y, and the treemap is also respectively either vertical or horizontal grid map.
     * @param tMap either vertical or horizontal grid line map
     * @param snapAllowance maximum distance to snap, defaults to the snap volume given in the constructor
     */
    private fun nearestGrid(touchedValue: Float, tMap: TreeMap<Float, Pair<Float, Float>>, snapAllowance: Float = snapVolume): Map.Entry<Float, Pair<Float, Float>>? {

        val ceilEntry = tMap.ceilingEntry(touchedValue)
        val floorEntry = tMap.floorEntry(touchedValue)

        return if (ceilEntry != null && floorEntry != null) {
            // On a tie between ceiling and floor the floor entry wins, because the comparison is
            // strict.
            val nearerEntry = if ((ceilEntry.key - touchedValue) < (touchedValue - floorEntry.key)) {
                ceilEntry
            } else {
                floorEntry
            }
            // The nearer grid is still rejected if it lies farther than snapAllowance; for
            // example, with lines at 10 and 30, a touch at 18 and an allowance of 5, the floor at
            // 10 is 8 away and null is returned.
            if (nearerEntry.key.distance(touchedValue) <= snapAllowance) {
                nearerEntry
            } else null
        } else {
            // either floor entry or ceiling entry is always true.
            val nearEntry = ceilEntry ?: floorEntry!!
            if (nearEntry.key.distance(touchedValue) <= snapAllowance) {
                nearEntry
            } else null
        }
    }

    /**
     * @param x x coordinate of the touched data which is to be snapped to the nearest horizontal and vertical lines existing in hMap and vMap respectively
     * @param y y coordinate of the touched data which is to be snapped to the nearest horizontal and vertical lines existing in hMap and vMap respectively
     * @return snapped value pair and the grid Entries for hrizontal and vertical lines respectively, if snapping not found then intial coordinates
     * are returned, i.e., x and y, any of the return can be empty .
     */
    fun snapTouchPair(x: Float, y: Float): Pair<Pair<Float, Float>, Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>>> {
        val nearestHMapEntry = if (gridLines.cornerHLines.isNotEmpty()) nearestGrid(y, gridLines.cornerHLines) else null
        val nearestVMapEntry = if (gridLines.cornerVLines.isNotEmpty()) nearestGrid(x, gridLines.cornerVLines) else null

        /**
         * a list of pairs of start and end points used to draw filled line, empty list if no line is to be drawn, if a line is valid it will be put in index 0,
         * and the list can have maximum of size 1
         */
        val snappedHSegments: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
        val snappedVSegments: ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()

        val adjustedX: Float = if (nearestVMapEntry != null) {
            // hAllowance holds the signed shift applied to x, i.e. the grid minus the touch; a
            // touch at 47 snapped to a line at 50 gives 3.
            hAllowance = nearestVMapEntry.key - x
            val parallelLen = nearestVMapEntry.key
            // The drawn segment is the grid line's span widened to reach the touch; a span of (10,
            // 40) with the touch at 55 becomes (10, 55).
            val snappedRange = modifiedRange(nearestVMapEntry.value, Pair(y, y))
            vSnapIndex = when {
                // The index is INTERMEDIATE when the touch already lies within the line's span,
                // because the merged range is then unchanged.
                snappedRange.first == nearestVMapEntry.value.first && snappedRange.second == nearestVMapEntry.value.second -> NearerSnapIndex.INTERMEDIATE_INDEX
                // The index is LOW when the touch extends the span below its start, and HIGH when
                // it extends it above its end.
                snappedRange.first < nearestVMapEntry.value.first -> NearerSnapIndex.LOW_INDEX
                else -> NearerSnapIndex.HIGH_INDEX
            }
            snappedVSegments.add(Pair(parallelLen, snappedRange))
            nearestVMapEntry.key
        } else {
            // The allowance is reset when no snap happens, so a value from an earlier touch does
            // not linger.
            hAllowance = 0f
            x
        }

        val adjustedY: Float = if (nearestHMapEntry != null) {
            vAllowance = nearestHMapEntry.key - y
            val parallelLen = nearestHMapEntry.key
            // The horizontal case mirrors the vertical one, with y snapped to a cornerHLines key
            // and x used to widen that line's span.
            val snappedRange = modifiedRange(nearestHMapEntry.value, Pair(x, x))
            hSnapIndex = when {
                snappedRange.first == nearestHMapEntry.value.first && snappedRange.second == nearestHMapEntry.value.second -> NearerSnapIndex.INTERMEDIATE_INDEX
                snappedRange.first < nearestHMapEntry.value.first -> NearerSnapIndex.LOW_INDEX

                else -> NearerSnapIndex.HIGH_INDEX
            }
            snappedHSegments.add(Pair(parallelLen, snappedRange))
            nearestHMapEntry.key
        } else {
            vAllowance = 0f
            y
        }
        // The first pair holds the snapped x and y, and the second holds the horizontal then
        // vertical segments, each list having at most one entry.
        return Pair(Pair(adjustedX, adjustedY), Pair(snappedHSegments, snappedVSegments))
    }
}
