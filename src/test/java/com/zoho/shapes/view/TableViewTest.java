/*
 * Builds a one-row, two-column table and strips the text body from its second cell. It renders the
 * table through ShapeApiImpl in editor mode and expects a child view tagged with that cell's id.
 */
package com.zoho.shapes.view;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.TableUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A table from a document renders a view for each of its cells. */
@RunWith(RobolectricTestRunner.class)
public class TableViewTest {
    @Test
    public void aCellWithoutTextStillRenders() {
        Context context = RuntimeEnvironment.getApplication();
        ShapeObject.Builder table = TableUtil.INSTANCE.makeTableShapeObject(1, 2, 0f, 100f);
        // Clearing textBody on the builder leaves the second cell with no text at all.
        table.getGraphicframeBuilder().getObjBuilder().getTableBuilder().getRowBuilder(0).getCellBuilder(1).clearTextBody();
        // The id is read after clearing; clearing the text body does not touch the cell id.
        String cellId = table.getGraphicframe().getObj().getTable().getRow(0).getCell(1).getId();
        BaseShapeView view = new ShapeApiImpl(context, null, null, null)
                .getShapeView(context, table.build(), null, ShapeApiImpl.SlideType.EDITOR, null);
        // Cell views are looked up by their cell id as the tag, so a hit means the empty cell
        // still got a view.
        assertNotNull(view.findViewWithTag(cellId));
    }
}
