/*
 * Feeds drag events to the view and checks that its rectangle spans the first point and the latest
 * one, with left below right and top below bottom whichever way the drag runs.
 */
package com.zoho.shapes.view;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drag-selection box spans the anchor and the current point whichever way the drag goes. */
@RunWith(RobolectricTestRunner.class)
public class DragSelectionViewTest {
    @Test
    public void dragUpAndLeftGivesNormalisedBox() {
        DragSelectionView view = new DragSelectionView(RuntimeEnvironment.getApplication());
        // The event with code 0 at (50, 80) fixes the corner that both later boxes keep.
        view.onDragEvent(0, 50f, 80f);
        view.onDragEvent(1, 10f, 100f);
        assertEquals(new RectF(10f, 80f, 50f, 100f), view.getRectF());
        // The box is rebuilt from the anchor rather than grown from the previous box.
        view.onDragEvent(1, 70f, 20f);
        assertEquals(new RectF(50f, 20f, 70f, 80f), view.getRectF());
    }
}
