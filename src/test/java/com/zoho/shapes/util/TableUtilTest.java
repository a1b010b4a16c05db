/*
 * Builds a 3-row, 5-column table with makeTableShapeObject and round-trips it through protobuf
 * bytes, so every check runs on a parsed object rather than the live builder. It then reads the
 * grid and frame position, looks cells up by id, and tests border detection on a builder copy of
 * the parsed table. One cell gets solid sides added step by step, and didTableCellBorders is
 * expected to turn true only once all four sides are set.
 */
package com.zoho.shapes.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.SolidFillProtos.SolidFill;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.TableCellBordersProtos.TableCellBorders;
import com.zoho.shapes.TableProtos.Table;
import org.junit.Test;

/** A table built by the editor, written out and read back: columns share the frame width, cells are found by id, borders count only with a solid fill on all four sides. */
public class TableUtilTest {

    @Test
    public void builtTableReadsBackWithItsCellsAndBorders() throws Exception {
        ShapeObject.Builder built = TableUtil.INSTANCE.makeTableShapeObject(3, 5, 100f, 200f);
        // Serialising and parsing again proves the built table survives the wire format, not just
        // the in-memory builder.
        ShapeObject table = ShapeObject.parseFrom(built.build().toByteArray());
        Table t = table.getGraphicframe().getObj().getTable();
        assertEquals(5, t.getGrid().getColCount());
        assertEquals(157f, t.getGrid().getCol(4).getWidth(), 0.01f);
        // Worked: 200 - 3 * 39 / 2 = 141.5, so the frame's top sits half of the three rows' height
        // above the y value passed in.
        assertEquals(200f - 3 * 39f / 2, table.getGraphicframe().getProps().getTransform().getPos().getTop(), 0f);

        String id = t.getRow(2).getCell(4).getId();
        assertArrayEquals(new int[]{2, 4}, TableUtil.INSTANCE.getRowCol(table, id));
        // An unknown id gives {-1, -1} rather than an exception.
        assertArrayEquals(new int[]{-1, -1}, TableUtil.INSTANCE.getRowCol(table, "missing"));

        // A freshly built cell does not count as bordered.
        assertFalse(TableUtil.INSTANCE.didTableCellBorders(table, 2, 4));
        TableCellBorders.CellBorder solid = TableCellBorders.CellBorder.newBuilder()
                .setBorder(Stroke.newBuilder().setFill(Fill.newBuilder().setSolid(SolidFill.getDefaultInstance()))).build();
        // Left, right and top only; the next assert shows three solid sides are not enough.
        TableCellBorders.Builder borders = TableCellBorders.newBuilder().setLeft(solid).setRight(solid).setTop(solid);
        // The copy is edited so the parsed table keeps no borders.
        ShapeObject.Builder edited = table.toBuilder();
        edited.getGraphicframeBuilder().getObjBuilder().getTableBuilder().getRowBuilder(2).getCellBuilder(4)
                .getPropsBuilder().getStyleBuilder().setBorders(borders);
        assertFalse(TableUtil.INSTANCE.didTableCellBorders(edited.build(), 2, 4));
        edited.getGraphicframeBuilder().getObjBuilder().getTableBuilder().getRowBuilder(2).getCellBuilder(4)
                .getPropsBuilder().getStyleBuilder().getBordersBuilder().setBottom(solid);
        // Adding the bottom completes all four sides.
        assertTrue(TableUtil.INSTANCE.didTableCellBorders(edited.build(), 2, 4));
    }
}
