/*
 * Captures the screen through a MediaProjection virtual display that renders into an RGBA
 * ImageReader; both are kept in CaptureState.INSTANCE. handleActivityResult builds the display
 * only when the base class accepts the result. It then starts an OrientationChangeListener that
 * calls setupDisplay again on each rotation. release lets the base class clean up first, then
 * closes and clears the reader.
 */
package screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;

import com.zoho.imageprojection.factory.CaptureCallback;
import com.zoho.imageprojection.factory.CaptureState;
import com.zoho.imageprojection.factory.ScreenCaptureBase;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCapture extends ScreenCaptureBase {

    public ScreenCapture() {
        super(0);
    }

    @Override
    public void setupDisplay() {
        super.setupDisplay();
        // Holding at most two images means ImageCaptureListener must close each image it acquires.
        CaptureState.INSTANCE.mImageReader = ImageReader.newInstance(CaptureState.INSTANCE.mWidth, CaptureState.INSTANCE.mHeight, PixelFormat.RGBA_8888, 2);
        CaptureState.INSTANCE.mVirtualDisplay = CaptureState.INSTANCE.sMediaProjection.createVirtualDisplay("screencap", CaptureState.INSTANCE.mWidth,
                CaptureState.INSTANCE.mHeight, CaptureState.INSTANCE.mDensity, 9, CaptureState.INSTANCE.mImageReader.getSurface(), null, CaptureState.INSTANCE.mHandler);
        // Each setupDisplay call, including each rotation rebuild, creates a new listener and with
        // it a new worker thread.
        CaptureState.INSTANCE.mImageReader.setOnImageAvailableListener(new ImageCaptureListener(), CaptureState.INSTANCE.mHandler);
    }

    @Override
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        boolean response = super.handleActivityResult(activity, requestCode, resultCode, data);
        if (response) {
	        	setupDisplay();
	        	//Start listening to orientation change 
	        	CaptureState.INSTANCE.mOrientationChangeCallback = new OrientationChangeListener(activity, this);
	        	// enable is skipped when orientation cannot be detected, so rotations then trigger
	        	// no rebuild.
	        	if (CaptureState.INSTANCE.mOrientationChangeCallback.canDetectOrientation()) {
	        		CaptureState.INSTANCE.mOrientationChangeCallback.enable();	
	        	}
        }
        return response;
    }
    
    @Override
    public void initialize(Activity activity, Handler handler, CaptureCallback captureCallback) {
        super.initialize(activity, handler, captureCallback);
    }

    @Override
    public void release() {
        super.release();
        if (CaptureState.INSTANCE.mImageReader != null) {
            CaptureState.INSTANCE.mImageReader.close();
            // Nulling lets OrientationChangeListener's null check skip the closed reader.
            CaptureState.INSTANCE.mImageReader = null;
        }
    }

    // the argument is ignored
    public ScreenCapture(int i) {
        super(0);
    }
}
