package com.zoho.shapes.util;

import static org.junit.Assert.assertEquals;

import Show.Fields.GeometryField.PresetShapeGeometry;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Draws two of the whiteboard's preset shapes through the path builders and checks their bounds. */
@RunWith(RobolectricTestRunner.class)
public class PresetShapePathTest {
    private static RectF bounds(PresetShapeGeometry preset, float left, float top, float w, float h, Float... adj) {
        RectF r = new RectF();
        PathGenerator.getPathInfo(preset, left, top, w, h, new ArrayList<>(Arrays.asList(adj)), 0)
                .getFillPaths().get(0).computeBounds(r, true);
        return r;
    }

    @Test
    public void diamondTouchesEachSideOfItsBox() {
        assertEquals(new RectF(0f, 0f, 100f, 60f), bounds(PresetShapeGeometry.DIAMOND, 0f, 0f, 100f, 60f));
    }

    @Test
    public void equalSignBarsFollowTheAdjustValuesAndTheOrigin() {
        // Bars 20 high with a gap of 10, centred; each spans 2 * 0.36745 of the width.
        RectF r = bounds(PresetShapeGeometry.EQUAL, 10f, 10f, 100f, 100f, 0.2f, 0.1f);
        assertEquals(23.255f, r.left, 0.01f);
        assertEquals(35f, r.top, 0.01f);
        assertEquals(96.745f, r.right, 0.01f);
        assertEquals(85f, r.bottom, 0.01f);
    }

    @Test
    public void draggingADivideHandleReplacesItsAdjustValue() {
        // Handle 1 asks for a gap of 0.5; with a bar of 0.2 and dots of 0.1 it is held to 0.1349.
        ArrayList<Float> adj = new ArrayList<>(Arrays.asList(0.2f, 0.5f, 0.1f));
        PathGenerator.getPathInfo(PresetShapeGeometry.DIVIDE, 0f, 0f, 100f, 100f, adj, 1);
        assertEquals(3, adj.size());
        assertEquals(0.1349f, adj.get(1), 0.0001f);
        assertEquals(0.1f, adj.get(2), 0.0001f);
    }
}
