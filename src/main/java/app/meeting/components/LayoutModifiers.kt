/*
 * Provides a layout modifier that either passes its content through at its measured size or
 * reserves no space and places nothing, chosen by one flag that alone also decides equality.
 */
package app.meeting.components

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

/** Lays out its content at its measured size, or collapses it to zero size when [matchParent] is false. */
internal class LayoutModifiers(
    val matchParent: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The child is measured even when it will be collapsed, so only its placement is skipped.
        val placeable = measurable.measure(constraints)
        if (matchParent) {
            return layout(
                width = placeable.width,
                height = placeable.height
            ) {
                placeMeasurable(placeable)
            }
        }
        // Zero size plus an empty placement block means the child takes no room and is never
        // placed.
        return layout(0, 0) {
            placeEmpty()
        }
    }

    private fun Placeable.PlacementScope.placeMeasurable(placeable: Placeable) {
        placeable.placeRelative(0, 0)
    }

    private fun Placeable.PlacementScope.placeEmpty() {
        // no op
    }

    override fun hashCode(): Int {
        return matchParent.hashCode()
    }

    /**
     * Only matchParent counts, so instances with different inspector info but the same flag are
     * equal, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? LayoutModifiers)?.matchParent == matchParent
    }
}
