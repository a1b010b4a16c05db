/*
 * Supplies the data a preset-shape picker needs: drawable resource ids for large and small icons,
 * an ordered list of preset geometries, and a column count that fits fixed-size items into a
 * container's width. Each icon list is built by reading an integer index array and looking each
 * value up in a drawable typed array, so the icon order follows the index array. The geometry list
 * is built in code, so its order does not depend on the resources.
 */
package app.shape.selection

import Show.Fields.GeometryField.PresetShapeGeometry
import android.content.Context
import android.view.ViewGroup
import resources.AppResources

object PresetShapeHelper {
    /**
     * Reads the indices array and, for each value in it, looks up that position in the drawable
     * typed array. The result has the same length and order as the index array, and a repeated
     * index gives a repeated id. The context must be non-null, since the !! throws otherwise.
     */
    fun getLargeIconIds(context: Context?): MutableList<Int> {
        val icons = mutableListOf<Int>()
        val typedArray = context!!.resources.obtainTypedArray(AppResources.Arrays2.largeIconDrawables)
        val iconIds = context.resources.getIntArray(AppResources.Arrays2.largeIconIndices)
        for (index in iconIds) {
            // A slot that holds no resource reference yields -1 rather than throwing, so callers
            // may receive -1 entries.
            icons.add(typedArray.getResourceId(index, -1))
        }
        // Recycling hands the typed array back to the system, so it must come after the last
        // getResourceId call.
        typedArray.recycle()
        return icons
    }

    /**
     * Uses the same lookup as getLargeIconIds, but over the small icon arrays.
     */
    fun getSmallIconIds(context: Context?): MutableList<Int> {
        val icons = mutableListOf<Int>()
        val typedArray = context!!.resources.obtainTypedArray(AppResources.Arrays2.smallIconDrawables)
        val iconIds = context.resources.getIntArray(AppResources.Arrays2.smallIconIndices)
        for (index in iconIds) {
            icons.add(typedArray.getResourceId(index, -1))
        }
        typedArray.recycle()
        return icons
    }

    /**
     * Builds a new list on each call, so a caller can change its copy without affecting other
     * callers; the order of the additions below is the list order.
     */
    fun getPresetGeometries(): MutableList<PresetShapeGeometry> {
        val shapes = mutableListOf<PresetShapeGeometry>()

        shapes += PresetShapeGeometry.RECT
        shapes += PresetShapeGeometry.ROUND_RECT
        shapes += PresetShapeGeometry.ISOSCELES_TRIANGLE
        shapes += PresetShapeGeometry.OVAL
        shapes += PresetShapeGeometry.FIVE_POINT_STAR
        shapes += PresetShapeGeometry.ROUNDED_RECTANGULAR_CALLOUT
        shapes += PresetShapeGeometry.DIAMOND
        shapes += PresetShapeGeometry.RIGHT_ARROW
        shapes += PresetShapeGeometry.LEFT_ARROW
        shapes += PresetShapeGeometry.LINE
        shapes += PresetShapeGeometry.LINE
        shapes += PresetShapeGeometry.PREDEFINED_PROCESS
        shapes += PresetShapeGeometry.FLOWCHART_DOCUMENT
        shapes += PresetShapeGeometry.MULTI_DOCUMENT
        shapes += PresetShapeGeometry.MANUAL_OPERATION
        shapes += PresetShapeGeometry.DATA
        shapes += PresetShapeGeometry.STORED_DATA
        shapes += PresetShapeGeometry.DECISION
        shapes += PresetShapeGeometry.DELAY
        shapes += PresetShapeGeometry.OR
        shapes += PresetShapeGeometry.COLLATE
        shapes += PresetShapeGeometry.PUNCHED_CARD
        shapes += PresetShapeGeometry.MAGNETIC_DISK
        shapes += PresetShapeGeometry.PLUS
        shapes += PresetShapeGeometry.MINUS
        shapes += PresetShapeGeometry.MULTIPLY
        shapes += PresetShapeGeometry.DIVIDE
        shapes += PresetShapeGeometry.EQUAL
        shapes += PresetShapeGeometry.NOT_EQUAL
        return shapes
    }

    /**
     * Divides the container's current width in pixels by the item size (getDimension returns
     * pixels) and truncates the result. For example, a width of 1000 px and a size of 120 px give
     * 8.33, so 8 columns. A container that has not been laid out yet has width 0 and yields 0
     * columns.
     */
    fun calculateColumns(
        container: ViewGroup,
        type: ItemType
    ): Int {
        val size =
            container.context.resources.getDimension(AppResources.Dimens.shapeItemSize)
        return (container.width / size).toInt()
    }

    enum class ItemType { SHAPE, TEXT, IMAGE }
}
