/*
 * Rebuilds the capture pipeline when the display rotation differs from the one last recorded in
 * CaptureState. The sensor angle passed in is ignored; only Display.getRotation decides. On a
 * change it releases the virtual display, detaches the old reader's listener, then calls
 * capture.setupDisplay to create new ones.
 */
package screencapture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.OrientationEventListener;

import com.zoho.imageprojection.factory.CaptureState;
import com.zoho.imageprojection.factory.ScreenCaptureBase;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class OrientationChangeListener extends OrientationEventListener {

    public ScreenCaptureBase capture;

    public OrientationChangeListener(final Context context,
            ScreenCaptureBase capture) {
        super(context);
        this.capture = capture;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        synchronized (this) {

            final int rotation = CaptureState.INSTANCE.mDisplay.getRotation();
            if (rotation != CaptureState.INSTANCE.mRotation) {

                // Recorded before the rebuild, so if setupDisplay throws, the same rotation does
                // not trigger another attempt.
                CaptureState.INSTANCE.mRotation = rotation;
                try {
                    CaptureState.INSTANCE.orientationChanged = true;
                    if (CaptureState.INSTANCE.mVirtualDisplay != null) {
                        CaptureState.INSTANCE.mVirtualDisplay.release();
                    }
                    if (CaptureState.INSTANCE.mImageReader != null) {
	        	        // Detaching keeps the old reader from posting frames to its listener while
	        	        // the new display is being set up.
	        	        CaptureState.INSTANCE.mImageReader.setOnImageAvailableListener(null, null);
                    }
                    capture.setupDisplay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
