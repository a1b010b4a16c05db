/*
 * Lays out a PhotoCropView at 500 by 500 around a 300 by 200 bitmap, drags far to the right, and
 * reads the crop rectangle in bitmap pixels from getImageCoordinates.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drag moves the photo under the crop frame only as far as the photo still covers the frame. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCropViewTest {
    @Test
    public void dragStopsAtPhotoEdge() {
        PhotoCropView view = new PhotoCropView(RuntimeEnvironment.getApplication());
        view.setBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 500, 500);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The finger moves 500 px right from (100, 100), far more than the photo can move while
        // still covering the frame.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 600, 100, 0));
        Map<String, Integer> crop = view.getImageCoordinates();
        // The drag stops with the photo's left edge at the frame: x is 0 and x2 is 200, a 200 by
        // 200 square that uses the photo's full height.
        assertEquals(Integer.valueOf(0), crop.get("x"));
        assertEquals(Integer.valueOf(200), crop.get("x2"));
        assertEquals(Integer.valueOf(200), crop.get("h"));
    }
}
