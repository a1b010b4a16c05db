/*
 * Works with table shapes held as protobuf graphic frames. It finds cells by id, either as the
 * cell itself, its row and column, or a map of selected cells. It tests whether cells have
 * solid-fill borders on each side, and whether a selected block is bordered all round. It also
 * fills table-property builders with fixed flag sets and builds new table shapes. The map from
 * getTableCellListWithIndex is the input isSelectedCellHasAllBorders expects, and the all-sides
 * test is composed from the per-side checks. The object keeps no state, so calls need no order.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ColorProtos
import com.zoho.shapes.GraphicFrameProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TableProtos
import java.util.UUID

object TableUtil {
    fun getTableCellListWithIndex(
        cellSelectedList: MutableSet<String>,
        shapeObject: ShapeObjectProtos.ShapeObject,
    ): Map<String, TableCellWithIndex> {
        // No type check is made on the shape; a protobuf getter on an unset field gives the
        // default instance, whose row list is empty, so such a shape yields an empty map.
        return getTableCellListWithIndex(cellSelectedList, shapeObject.graphicframe.obj.table)
    }

    // Found ids are removed from cellSelectedList; the scan stops once it is empty.
    fun getTableCellListWithIndex(
        cellSelectedList: MutableSet<String>,
        table: TableProtos.Table,
    ): Map<String, TableCellWithIndex> {
        // Example: selection {a, b} and rows [[a, x], [y, b]] give {a to (0,0), b to (1,1)} and
        // leave the set empty. Only the first cell with a repeated id is recorded, since the id is
        // removed on its first match. Ids never found stay in the caller's set. An empty set on
        // entry still scans row 0 before the outer check stops the loop.
        val listToReturn = mutableMapOf<String, TableCellWithIndex>()
        for (i in table.rowList.indices) {
            for (j in table.rowList[i].cellList.indices) {
                if (cellSelectedList.contains(table.rowList[i].cellList[j].id)) {
                    listToReturn[table.rowList[i].cellList[j].id] =
                        TableCellWithIndex(table.rowList[i].cellList[j], i, j)
                    cellSelectedList.remove(table.rowList[i].cellList[j].id)
                    if (cellSelectedList.isEmpty()) {
                        // This leaves only the inner loop; the check after it is what stops the
                        // row loop.
                        break
                    }
                }
            }
            if (cellSelectedList.isEmpty()) {
                break
            }
        }
        return listToReturn
    }

    /**
     * The indices are positions in rowList and in that row's cellList, as the other helpers here
     * expect.
     */
    data class TableCellWithIndex(
        val tableCell: TableProtos.Table.TableRow.TableCell,
        val rowIndex: Int,
        val colIndex: Int,
    )

    /**
     * Each has* call guards the next getter, so the result is true only when the bottom border
     * exists and has a solid fill. hasTable() short-circuits before any indexing, but with a table
     * present the indices are not checked and an out-of-range value throws.
     */
    fun didTableCellBorderBottom(shapeObject: ShapeObjectProtos.ShapeObject, rowIndex: Int, colIndex: Int): Boolean {
        return shapeObject.graphicframe.obj.hasTable() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.hasBorders() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.hasBottom() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.bottom.border.hasFill() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.bottom.border.fill.hasSolid()
    }

    /**
     * Same chain as the bottom check, applied to the left border.
     */
    fun didTableCellBorderLeft(shapeObject: ShapeObjectProtos.ShapeObject, rowIndex: Int, colIndex: Int): Boolean {
        return shapeObject.graphicframe.obj.hasTable() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.hasBorders() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.hasLeft() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.left.border.hasFill() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.left.border.fill.hasSolid()
    }

    fun didTableCellBorderRight(shapeObject: ShapeObjectProtos.ShapeObject, rowIndex: Int, colIndex: Int): Boolean {
        return shapeObject.graphicframe.obj.hasTable() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.hasBorders() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.hasRight() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.right.border.hasFill() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.right.border.fill.hasSolid()
    }

    fun didTableCellBorderTop(shapeObject: ShapeObjectProtos.ShapeObject, rowIndex: Int, colIndex: Int): Boolean {
        return shapeObject.graphicframe.obj.hasTable() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.hasBorders() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.hasTop() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.top.border.hasFill() && shapeObject.graphicframe.obj.table.rowList[rowIndex].cellList[colIndex].props.style.borders.top.border.fill.hasSolid()
    }

    /**
     * The sides are tested in the order left, right, top, bottom, and the first missing one ends
     * the check.
     */
    fun didTableCellBorders(shapeObject: ShapeObjectProtos.ShapeObject, rowIndex: Int, colIndex: Int): Boolean {
        return didTableCellBorderLeft(
            shapeObject,
            rowIndex,
            colIndex,
        ) && didTableCellBorderRight(
            shapeObject,
            rowIndex,
            colIndex,
        ) && didTableCellBorderTop(
            shapeObject,
            rowIndex,
            colIndex,
        ) && didTableCellBorderBottom(
            shapeObject,
            rowIndex,
            colIndex,
        )
    }

    /**
     * The return inside forEach leaves getCellShape itself, so the first match in row-major order
     * is returned. Null means the shape is not a graphic frame or no cell has the id.
     */
    fun getCellShape(cellId: String, tableShapeObject: ShapeObjectProtos.ShapeObject): TableProtos.Table.TableRow.TableCell? {
        if (tableShapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME) {
            tableShapeObject.graphicframe.obj.table.rowList.forEach { row ->
                row.cellList.forEach { cell ->
                    if (cell.id == cellId) {
                        return cell
                    }
                }
            }
        }

        return null
    }

    fun getIndexOfCell(cellId: String, tableShapeObject: ShapeObjectProtos.ShapeObject): Pair<Int, Int> {

        // Pair(0, 0) is also returned when no cell matches, so it can't be told apart from a real
        // top-left hit.
        var indexOfCell = Pair(0, 0)
        tableShapeObject.graphicframe.obj.table.rowList.forEachIndexed { rowIndex, row ->
            for ((colIndex, cell) in row.cellList.withIndex()) {
                if (cell.id == cellId) {
                    indexOfCell = Pair(rowIndex, colIndex)
                    // Only the column loop ends here; forEachIndexed goes on, so a later row
                    // holding the same id would overwrite the result.
                    break
                }
            }
        }

        return indexOfCell
    }


    /**
     * The result is [row, column], or [-1, -1] if the shape is not a graphic frame, has no table,
     * the id is null, or no cell matches.
     */
    fun getRowCol(parentShape: ShapeObjectProtos.ShapeObject, cellId: String?): IntArray {
        val pair = IntArray(2)
        pair[0] = -1
        pair[1] = -1
        if (parentShape.type == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME
            && parentShape.graphicframe.obj.hasTable() && cellId != null) {
            val tableProps: TableProtos.Table = parentShape.graphicframe.obj.table
            val rows = tableProps.rowCount
            outer@ for (r in 0 until rows) {
                val cells: Int = tableProps.getRow(r).cellCount

                for (c in 0 until cells) {
                    if (cellId == tableProps.getRow(r).getCell(c).id) {
                        pair[0] = r
                        pair[1] = c
                        // The labelled break exits both loops, so the first match in row-major
                        // order wins.
                        break@outer
                    }
                }
            }
        }

        return pair
    }
    /**
     * All four S* helpers set the six flags and the style id, then add the RGB values to the style
     * colour. addAllRgb appends to the repeated field, so calling a helper twice on one builder
     * adds the values again. S1 and S4 set identical values.
     */
    fun getS1TableStyleProps(styleID: String, builder: TableProtos.Table.TableProperties.Builder) {
        builder.setBandCol(false)
        builder.setBandRow(false)
        builder.setFirstRow(true)
        builder.setFirstCol(false)
        builder.setLastRow(false)
        builder.setLastCol(false)
        builder.setStyleId(styleID)

        val styleColorBuilder = builder.styleColorBuilder
        styleColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM)
        styleColorBuilder.addAllRgb(listOf(122, 86, 72))
    }

    /**
     * Differs from S1 only in bandRow being true.
     */
    fun getS2TableStyleProps(styleID: String, builder: TableProtos.Table.TableProperties.Builder) {
        builder.setBandCol(false)
        builder.setBandRow(true)
        builder.setFirstRow(true)
        builder.setFirstCol(false)
        builder.setLastRow(false)
        builder.setLastCol(false)
        builder.setStyleId(styleID)

        val styleColorBuilder = builder.styleColorBuilder
        styleColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM)
        styleColorBuilder.addAllRgb(listOf(122, 86, 72))
    }

    /**
     * Differs from S1 in bandCol and firstCol being true.
     */
    fun getS3TableStyleProps(styleID: String, builder: TableProtos.Table.TableProperties.Builder) {
        builder.setBandCol(true)
        builder.setBandRow(false)
        builder.setFirstRow(true)
        builder.setFirstCol(true)
        builder.setLastRow(false)
        builder.setLastCol(false)
        builder.setStyleId(styleID)

        val styleColorBuilder = builder.styleColorBuilder
        styleColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM)
        styleColorBuilder.addAllRgb(listOf(122, 86, 72))
    }

    fun getS4TableStyleProps(styleID: String, builder: TableProtos.Table.TableProperties.Builder) {
        builder.setBandCol(false)
        builder.setBandRow(false)
        builder.setFirstRow(true)
        builder.setFirstCol(false)
        builder.setLastRow(false)
        builder.setLastCol(false)
        builder.setStyleId(styleID)

        val styleColorBuilder = builder.styleColorBuilder
        styleColorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM)
        styleColorBuilder.addAllRgb(listOf(122, 86, 72))
    }

    /**
     * First finds the bounding rows and columns of the selection. Then every selected cell must
     * have all four borders. A cell on an edge of that box must also have the neighbour beyond the
     * edge bordering the shared side, unless the edge is the table's own edge. An empty map skips
     * both loops and returns true.
     */
    fun isSelectedCellHasAllBorders(
        shapeObject: ShapeObjectProtos.ShapeObject,
        tableCellListWithIndex: Map<String, TableCellWithIndex>,
    ): Boolean {
        // The sentinels are replaced by the first cell, since any index beats them.
        var minRowIndex = Int.MAX_VALUE
        var maxRowIndex = Int.MIN_VALUE
        var minColIndex = Int.MAX_VALUE
        var maxColIndex = Int.MIN_VALUE

        for ((_, tableCellWithIndex) in tableCellListWithIndex) {
            if (tableCellWithIndex.rowIndex < minRowIndex) {
                minRowIndex = tableCellWithIndex.rowIndex
            }
            if (tableCellWithIndex.colIndex < minColIndex) {
                minColIndex = tableCellWithIndex.colIndex
            }
            if (tableCellWithIndex.rowIndex > maxRowIndex) {
                maxRowIndex = tableCellWithIndex.rowIndex
            }
            if (tableCellWithIndex.colIndex > maxColIndex) {
                maxColIndex = tableCellWithIndex.colIndex
            }
        }
        // Example for cells (1,1) and (1,2) in a 3x4 table. (1,1) requires the bottom of (0,1),
        // the top of (2,1) and the right of (1,0). (1,2) requires the bottom of (0,2), the top of
        // (2,2) and the left of (1,3).
        for ((_, tableCellWithIndex) in tableCellListWithIndex) {
            // Every pass checks the current cell, so each selected cell must have all four
            // borders.
            if (!didTableCellBorders(shapeObject, tableCellWithIndex.rowIndex, tableCellWithIndex.colIndex)) {
                return false
            }
            if (tableCellWithIndex.rowIndex > 0 && tableCellWithIndex.rowIndex == minRowIndex) {
                if (!didTableCellBorderBottom(shapeObject, tableCellWithIndex.rowIndex - 1, tableCellWithIndex.colIndex)) {
                    return false
                }
            }
            if (tableCellWithIndex.rowIndex < shapeObject.graphicframe.obj.table.rowCount - 1 && tableCellWithIndex.rowIndex == maxRowIndex) {
                if (!didTableCellBorderTop(shapeObject, tableCellWithIndex.rowIndex + 1, tableCellWithIndex.colIndex)) {
                    return false
                }
            }
            if (tableCellWithIndex.colIndex > 0 && tableCellWithIndex.colIndex == minColIndex) {
                if (!didTableCellBorderRight(shapeObject, tableCellWithIndex.rowIndex, tableCellWithIndex.colIndex - 1)) {
                    return false
                }
            }
            // The right edge is bounded by the cell count of this cell's own row, while the lower
            // edge uses the table's row count.
            if (tableCellWithIndex.colIndex < shapeObject.graphicframe.obj.table.rowList[tableCellWithIndex.rowIndex].cellCount - 1 && tableCellWithIndex.colIndex == maxColIndex) {
                if (!didTableCellBorderLeft(shapeObject, tableCellWithIndex.rowIndex, tableCellWithIndex.colIndex + 1)) {
                    return false
                }
            }
        }
        return true
    }
    /**
     * The result is an unbuilt builder, so the caller can still change it. The frame and every
     * cell get a fresh random UUID as id.
     */
    fun makeTableShapeObject(numRows: Int, numColumns: Int, left: Float, top: Float): ShapeObjectProtos.ShapeObject.Builder {
        val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
        shapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME
        val gfBuilder = shapeObject.graphicframeBuilder
        gfBuilder.nvOPropsBuilder.nvDPropsBuilder.setId(UUID.randomUUID().toString())
        val propsBuilder = gfBuilder.propsBuilder
        val transBuilder = propsBuilder.transformBuilder
        val posBuilder = transBuilder.posBuilder
        posBuilder.setLeft(left)
        val height = 39f
        // The top is raised by half the total height, so the given top ends up as the vertical
        // centre. Example: 4 rows give a height of 156, so the frame starts 78 above top.
        posBuilder.setTop(top - (numRows * 39f / 2))
        val dimBuilder = transBuilder.dimBuilder
        // The width is 785 whatever the column count, and the row count sets the height at 39 per
        // row.
        val width = 817f - 32f
        dimBuilder.setWidth(width)
        dimBuilder.setHeight(numRows * height)
        val objBuilder = gfBuilder.objBuilder
        objBuilder.type = GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE
        val tableBuilder = objBuilder.tableBuilder
        val gridBuilder = tableBuilder.gridBuilder
        for (idx in 0 until numColumns) {
            // Columns share the width equally; for example, 5 columns are 157 each.
            gridBuilder.addColBuilder().width = width / numColumns
        }
        for (rowIdx in 0 until numRows) {
            val rowBuilder = tableBuilder.addRowBuilder().setHeight(height)
            for (idx in 0 until numColumns) {
                val cellBuilder = rowBuilder.addCellBuilder()
                cellBuilder.id = UUID.randomUUID().toString()
                val cellPropsBuilder = cellBuilder.propsBuilder
                // Getting the builders creates the margin and style messages, and clear() leaves
                // them with no fields set. A new cell therefore has no borders, and
                // didTableCellBorders is false for it.
                cellPropsBuilder.marginBuilder.clear()
                cellPropsBuilder.styleBuilder.clear()
                val textBodyBuilder = cellBuilder.textBodyBuilder
                val paddingBuilder = textBodyBuilder.propsBuilder.insetBuilder
                // The text inset is 10 on the left and right and 5 on the top and bottom.
                paddingBuilder.setLeft(10f)
                paddingBuilder.top = 5f
                paddingBuilder.setRight(10f)
                paddingBuilder.bottom = 5f
                // Each cell gets exactly one paragraph holding one empty portion.
                val paragraphBuilder = textBodyBuilder.addParasBuilder()
                paragraphBuilder.addPortionsBuilder().clear()
            }
        }
        return shapeObject
    }
}
