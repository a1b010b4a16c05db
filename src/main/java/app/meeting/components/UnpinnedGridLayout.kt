/*
 * Measures children into fixed-size tiles that fill the incoming maximum size. The measure policy
 * takes a grid size from one of three helpers, divides the maximum width and height by that size's
 * width and height to get a cell, and sizes each child by its SizeValue span. In chunked mode the
 * final tile at an even index is stretched. placeChildren then steps positions by the first tile's
 * measured size.
 */
package app.meeting.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places [content] in a grid whose size depends on [columns], [chunked] and [fixedGrid].
 * Cell spans are read from the children's parent data.
 */
@Composable
fun UnpinnedGridLayout(
    columns: Int,
    chunked: Boolean,
    modifier: Modifier = Modifier,
    fixedGrid: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Keyed on the three arguments, so the policy is rebuilt only when one of them changes;
    // children and constraints are read on every measure pass.
    val measurePolicy = remember(columns, chunked, fixedGrid) {
        MeasurePolicy { measurables, constraints ->
            val gridSize = if (fixedGrid) {
                fixedGridSize(
                    measurables,
                    columns
                )
            } else if (chunked) {
                chunkedGridSize(measurables, columns)
            } else {
                alternateGridSize(measurables, columns)
            }
            // gridRows takes the SizeValue width, which divides maxWidth below; for example,
            // alternateGridSize with columns 2 gives (3, 2), so cells are a third of the width and
            // half the height.
            val gridRows = gridSize.width
            val gridColumns = gridSize.height

            // this is the size of the slot in pixel
            val cellConstraints =
                Constraints
                    .fixed(
                        constraints.maxWidth / gridRows,
                        constraints.maxHeight / gridColumns,
                    )

            val measuredChildLayoutConstraints = mutableListOf<Constraints>()
            for ((index, measurable) in measurables.withIndex()) {
                // Both spans default to one cell when the child has no SizeValue.
                val cellsColumn = measurable.columnSpan
                val cellsRow = measurable.getGridParentData()?.height ?: 1
                // the final tile at an even index takes the full width or the full height
                measuredChildLayoutConstraints +=
                    if (chunked &&
                        // final cell
                        (measurables.size - 1) == index &&
                        // even cell
                        index % 2 == 0
                    ) {
                        // With chunked set, columns 2 and five tiles, the grid is 3 by 2 and tile
                        // 4 is both last and even, so it spans the full height; with one column it
                        // spans the full width instead.
                        if (columns == 1) {
                            Constraints.fixed(
                                constraints.maxWidth,
                                cellsRow * cellConstraints.maxHeight,
                            )
                        } else {
                            Constraints.fixed(
                                cellConstraints.maxWidth * cellsColumn,
                                constraints.maxHeight,
                            )
                        }
                    } else {
                        Constraints.fixed(
                            cellConstraints.maxWidth * cellsColumn,
                            cellsRow * cellConstraints.maxHeight,
                        )
                    }
            }

            // actually measure all elements
            val placeables = measurables.mapIndexed { index, measurable ->
                measurable.measure(
                    constraints =
                        measuredChildLayoutConstraints[index],
                )
            }

            layout(constraints.maxWidth, constraints.maxHeight) {
                placeChildren(placeables, columns, gridRows, gridColumns)
            }
        }
    }

    Layout(
        measurePolicy = measurePolicy,
        content = content,
        modifier = modifier,
    )
}

private fun Placeable.PlacementScope.placeChildren(
    placeables: List<Placeable>,
    columns: Int,
    gridColumns: Int,
    gridRows: Int
) {
    // Slot sizes come from the first tile, so a spanned first tile scales every position.
    val widthSlot = placeables[0].width
    val heightSlot = placeables[0].height
    if (columns == 1) {
        placeables.forEachIndexed { index, placeable ->
            // final pixel coord is the grid coord times the pixel size of that grid
            val width = (index % gridColumns) * widthSlot
            // This fills rows gridColumns cells at a time. With a width of 2, indices 0 to 3 go to
            // (0,0), (w,0), (0,h), (w,h).
            val height = (index / gridColumns) * heightSlot
            placeable.place(width, height)
        }
    } else {
        // Here gridRows is the grid height. With a height of 2, indices 0 to 4 land at (0,0),
        // (0,h), (w,0), (w,h) and (2w,0), filling each column top to bottom; with a height of 1,
        // tile i sits at (i*w, 0).
        placeables.forEachIndexed { index, placeable ->
            val adjustedIndex = index + 1
            val width = (
                adjustedIndex %
                    gridRows +
                    (adjustedIndex / gridRows) - 1
                ) * widthSlot
            val height = if ((index % gridRows) != 0) heightSlot else 0
            placeable.place(width, height)
        }
    }
}

private val Measurable.columnSpan: Int
    get() = getGridParentData()?.width ?: 1

private val Measurable.rowSpan: Int
    get() = getGridParentData()?.height ?: 1

/**
 * Gives null when the child has no parent data or its parent data is not a SizeValue.
 */
fun Measurable.getGridParentData() = parentData as? SizeValue

fun chunkedGridSize(measurables: List<Measurable>, columns: Int): SizeValue {
    val collapsedRows =
        if (columns == 1) {
            // Four tiles fold into chunks of 2 and any other count into chunks of 3, so five tiles
            // give SizeValue(2, 3).
            if (measurables.size == 4) 2 else 3
        } else {
            // More than three tiles use chunks of 2, so four give SizeValue(2, 2); up to three
            // tiles give SizeValue(n, 1).
            if (measurables.size > 3) 2 else 1
        }
    return SizeValue(measurables.chunked(collapsedRows).size, collapsedRows)
}

fun fixedGridSize(@Suppress("UNUSED_PARAMETER") measurables: List<Measurable>, columns: Int): SizeValue {
    // Both branches return SizeValue(3, 1), giving cells a third of the width and the full height.
    return if (columns == 1) {
        SizeValue(3, 1)
    } else {
        SizeValue(3, 1)
    }
}

fun alternateGridSize(@Suppress("UNUSED_PARAMETER") measurables: List<Measurable>, columns: Int): SizeValue {
    // One column gives a grid 2 wide by 3 high; otherwise the grid is 3 wide by 2 high.
    return if (columns == 1) {
        SizeValue(2, 3)
    } else {
        SizeValue(3, 2)
    }
}
