/*
 * Base of the screen-capture strategies and driver of the consent flow. createForMode stores the
 * mode and builds the matching subclass in the static instance. startCapture saves the listener
 * and handler, records display size, density and the projection manager in CaptureState, and
 * launches the system capture-consent screen. The caller must then pass the result to
 * onActivityResult, which obtains the MediaProjection and registers a ProjectionCallback on the
 * handler. stopCapture releases the virtual display and stops the projection.
 */
package com.zoho.imageprojection.factory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.util.DisplayMetrics;

import screencapture.ScreenCapture;
import recording.VideoCaptureStrategy;

public class ScreenCaptureBase {

    public enum CaptureMode {
        IMAGE,
        VIDEO,
        RECORDING
    }
    public static ScreenCaptureBase instance;
    public static CaptureCallback listener;
    public static CaptureMode mode;

    public ScreenCaptureBase() {

    }

    /**
     * IMAGE builds a ScreenCapture and RECORDING builds a VideoCaptureStrategy; VIDEO sets
     * instance to null, though mode still records it. The previous instance is replaced without
     * being stopped.
     */
    public static ScreenCaptureBase createForMode(CaptureMode mode){
        ScreenCaptureBase.mode = mode;
        if(mode==CaptureMode.IMAGE){
            instance = new ScreenCapture();
        }else if(mode==CaptureMode.RECORDING){
            instance = new VideoCaptureStrategy();
        }else{
            instance = null;
        }
        return instance;
    }
    
    @TargetApi(21)
    public void updateScreenSize() {
        Point size = new Point();
        CaptureState.INSTANCE.mDisplay.getRealSize(size);
        
        CaptureState.INSTANCE.mWidth = size.x;
        CaptureState.INSTANCE.mHeight = size.y;
    }
    
    public ProjectionCallback projectionCallback;
    
    @TargetApi(21)
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Returns false for other request codes, and for a null projection, which the projection
        // manager returns when consent was not granted.
        if (requestCode == CaptureState.INSTANCE.REQUEST_CODE) {

            CaptureState.INSTANCE.sMediaProjection = CaptureState.INSTANCE.mProjectionManager.getMediaProjection(resultCode, data);
            if (CaptureState.INSTANCE.sMediaProjection != null) {
                projectionCallback = new ProjectionCallback();
                // onStop is delivered on mHandler, the same handler that ProjectionCallback posts
                // its teardown to.
                CaptureState.INSTANCE.sMediaProjection.registerCallback(projectionCallback, CaptureState.INSTANCE.mHandler);

                return true;
            }
        }
        return false;
    }
    
    @TargetApi(21)
    public void startCapture(Activity activity, Handler handler, CaptureCallback listener) {
        // Static, so ProjectionCallback reaches the latest listener when the projection stops.
        ScreenCaptureBase.listener = listener;
        
        // Init Handler, Init Density, Display, Mediaprojection manager, call for projection callback
        // Then, it goes to onActivityResult where the next step happens
        
        CaptureState.INSTANCE.mHandler = handler;
        
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        CaptureState.INSTANCE.mDensity = metrics.densityDpi;
        CaptureState.INSTANCE.mDisplay = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        CaptureState.INSTANCE.mDisplay.getRealSize(size);
        CaptureState.INSTANCE.mWidth = size.x;
        CaptureState.INSTANCE.mHeight = size.y;

        CaptureState.INSTANCE.mProjectionManager = (MediaProjectionManager) activity.getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
        final Intent intent = CaptureState.INSTANCE.mProjectionManager.createScreenCaptureIntent();
    
        activity.startActivityForResult(intent, CaptureState.INSTANCE.REQUEST_CODE);
    }
    
    @TargetApi(21)
    public void stopCapture() {
        if (CaptureState.INSTANCE.mVirtualDisplay != null) {
            CaptureState.INSTANCE.mVirtualDisplay.release();
            // Nulled so that a repeated stopCapture skips the release.
            CaptureState.INSTANCE.mVirtualDisplay = null;
        }

        if (CaptureState.INSTANCE.sMediaProjection != null) {
            // The callback stays registered: stop() delivers onStop later, and its teardown releases
            // the image and orientation listeners and tells the listener onStopped.
            CaptureState.INSTANCE.sMediaProjection.stop();
            // Cleared so that a repeated call does not stop the projection again.
            CaptureState.INSTANCE.sMediaProjection = null;
        }
    }
}
