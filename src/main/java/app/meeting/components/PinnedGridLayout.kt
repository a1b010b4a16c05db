/*
 * Defines three custom Compose layouts that size their children to fixed slots cut from the
 * incoming maximum constraints and then place them by hand. The grid layout splits its box between
 * exactly two children: the first takes the remaining space and the second has a fixed length. It
 * stacks them vertically or side by side, and swaps their order for right-to-left. The row and
 * column layouts give each child a third of the box along their axis, then either center one or
 * two children or step them from the start edge. Each layout builds its measure policy inside
 * remember, keyed on its inputs, so the policy is rebuilt only when those inputs change.
 */
package app.meeting.components

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun PinnedGridLayout(
    orientation: Int,
    reverseSides: Float,
    firstSideLength: Float,
    secondSideLength: Float,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Read during composition and used as a remember key, so a change of layout direction rebuilds
    // the policy with the matching placement branch.
    val isLTR = LocalLayoutDirection.current == LayoutDirection.Ltr
    val measurePolicy = remember(orientation, reverseSides, firstSideLength, secondSideLength, isLTR) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // The box takes the maximum constraints as its size, so it always fills the bound
                // it is given.
                val boxWidth = constraints.maxWidth
                val boxHeight = constraints.maxHeight

                // The dp values become pixels at the current density; for example, at density 2 a
                // length of 20f becomes 40 px.
                val firstSideDimension = firstSideLength.dp.roundToPx()
                val secondSideDimension = secondSideLength.dp.roundToPx()

                // Orientation 1 stacks the items vertically, any other value places them side by side
                val firstMeasuredItem = measurables[0].measure(if (orientation == 1) Constraints.fixed(boxWidth, kotlin.math.abs(boxHeight - reverseSides.dp.roundToPx() - secondSideDimension)) else Constraints.fixed(kotlin.math.abs(boxWidth - reverseSides.dp.roundToPx() - secondSideDimension), boxHeight))
                // The first child, measured just above, gets the box size minus the reverseSides
                // gap and the second side length along the stacking axis. For example, a 1000 px
                // tall box with 10 px and 20 px gives 970 px. The second child gets
                // firstSideLength along that axis and the full cross size. Only indexes 0 and 1
                // are read, so the layout needs at least two children.
                val secondMeasuredItem = measurables[1].measure(if (orientation == 1) Constraints.fixed(boxWidth, firstSideDimension) else Constraints.fixed(firstSideDimension, boxHeight))

                return layout(boxWidth, boxHeight) {
                    if (orientation == 1) {
                        firstMeasuredItem.place(0, 0)
                        // The second child starts after the first child plus the second side
                        // length; in the example above that is y = 20 + 970 = 990.
                        secondMeasuredItem.place(0, kotlin.math.abs(secondSideDimension) + firstMeasuredItem.height)
                    } else {
                        if (isLTR) {
                            firstMeasuredItem.place(0, 0)
                            // Same rule as the vertical case, applied to widths along x.
                            secondMeasuredItem.place(kotlin.math.abs(secondSideDimension) + firstMeasuredItem.width, 0)
                        } else {
                            // In right-to-left the second child sits at the left edge. The first
                            // child is shifted past it only when reverseSides is nonzero;
                            // otherwise both start at x 0.
                            secondMeasuredItem.place(0, 0)
                            firstMeasuredItem.place(if (reverseSides.dp != 0.dp) kotlin.math.abs(secondSideDimension) + secondMeasuredItem.width else 0, 0)
                        }
                    }
                }
            }
        }
    }

    // The surface background is appended after the caller's modifier, so it draws inside any
    // padding the caller set.
    Layout(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        content = content,
        measurePolicy = measurePolicy,
    )
}

@Composable
fun PinnedItemRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable () -> Unit
) {
    // verticalAlignment only chooses the placement branch; every child is still placed at y 0.
    val measurePolicy = remember(verticalAlignment) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Each child is forced to a third of the width by integer division, so up to two
                // pixels may stay unused. measuredItems[0] requires at least one child.
                val width = constraints.maxWidth
                val height = constraints.maxHeight

                // Calculate the width of each measurable as a third of the total width
                val itemWidth = width / 3

                // Create a fixed constraint for each measurable
                val itemConstraints = Constraints.fixed(width = itemWidth, height = height)

                // Measure the items with fixed constraints
                val measuredItems = measurables.map { it.measure(itemConstraints) }

                // Horizontal step between items is the width of the first measured item
                val itemPositionX = measuredItems[0].width

                // With Top alignment a single child is centered: a 900 px row gives 300 px slots
                // and x = 450 - 150 = 300.
                return layout(width, height) {
                    // Place the measured items side by side horizontally
                    if (verticalAlignment == Alignment.Top && measuredItems.size == 1) {
                        val offsetX = (width / 2) - (itemConstraints.maxWidth / 2)
                        measuredItems[0].place(offsetX, 0)
                    } else if (verticalAlignment == Alignment.Top && measuredItems.size == 2) {
                        // Two children meet at the center: the first ends at width / 2 and the
                        // second starts there, so a 900 px row gives x = 150 and 450.
                        measuredItems.forEachIndexed { index, placeable ->
                            val offsetX = (width / 2) - (if (index == 0) itemConstraints.maxWidth else 0)
                            placeable.place(x = offsetX, y = 0)
                        }
                    } else {
                        // Any other alignment or count steps from x 0 by the first child's width,
                        // giving 0, 300 and 600. A fourth child starts at the right edge, 900.
                        measuredItems.forEachIndexed { index, placeable ->
                            placeable.place(x = index * itemPositionX, y = 0)
                        }
                    }
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun PinnedItemColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) {
    // horizontalAlignment only chooses the branch; every child is placed at x 0.
    val measurePolicy = remember(horizontalAlignment) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // This mirrors the row along y: each child is a third of the height, and at least
                // one child is required.
                val width = constraints.maxWidth
                val height = constraints.maxHeight

                // Calculate the height of each measurable as a third of the total height
                val itemHeight = height / 3

                // Create a fixed constraint for each measurable
                val itemConstraints = Constraints.fixed(width = width, height = itemHeight)

                // Measure the items with fixed constraints
                val measuredItems = measurables.map { it.measure(itemConstraints) }

                // Vertical step between items is the height of the first measured item
                val itemPositionY = measuredItems[0].height

                // With Start alignment a single child is centered: a 600 px column gives y = 300 -
                // 100 = 200.
                return layout(width, height) {
                    // Place the measured items one below another vertically
                    if (horizontalAlignment == Alignment.Start && measuredItems.size == 1) {
                        val offsetY = (height / 2) - (itemConstraints.maxHeight / 2)
                        measuredItems[0].place(0, offsetY)
                    } else if (horizontalAlignment == Alignment.Start && measuredItems.size == 2) {
                        // Two children meet at the vertical center, at y = 100 and 300 for a 600
                        // px column.
                        measuredItems.forEachIndexed { index, placeable ->
                            val offsetY = (height / 2) - (if (index == 0) itemConstraints.maxHeight else 0)
                            placeable.place(0, offsetY)
                        }
                    } else {
                        // Otherwise children step down by the first child's height: 0, 200 and
                        // 400.
                        measuredItems.forEachIndexed { index, placeable ->
                            placeable.place(0, y = index * itemPositionY)
                        }
                    }
                }
            }
        }
    }

    // Unlike the grid, no background is added here; only the caller's modifier applies.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
