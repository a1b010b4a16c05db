/*
 * Reacts to the media projection stopping by posting teardown to the shared capture handler. The
 * teardown releases the virtual display, clears the image listener, disables the orientation
 * listener, unregisters this callback and tells the capture listener that capture stopped.
 */
package com.zoho.imageprojection.factory;

import android.annotation.TargetApi;
import android.media.projection.MediaProjection;

@TargetApi(21)
public class ProjectionCallback extends MediaProjection.Callback {
    @Override
    public void onStop() {
        // With no handler set, nothing is torn down and onStopped is never sent.
        if (CaptureState.INSTANCE.mHandler != null) {
            CaptureState.INSTANCE.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (CaptureState.INSTANCE.mVirtualDisplay != null)
                        CaptureState.INSTANCE.mVirtualDisplay.release();
                    if (CaptureState.INSTANCE.mImageReader != null)
                        CaptureState.INSTANCE.mImageReader.setOnImageAvailableListener(null, null);
                    if (CaptureState.INSTANCE.mOrientationChangeCallback != null) {
                        CaptureState.INSTANCE.mOrientationChangeCallback.disable();
                    }
                    // stopCapture nulls the projection right after calling stop(), so by the time
                    // this runs the unregister may be skipped.
                    if (CaptureState.INSTANCE.sMediaProjection != null)
                        CaptureState.INSTANCE.sMediaProjection.unregisterCallback(ProjectionCallback.this);
                    CaptureCallback listener = ScreenCaptureBase.listener;
                    if (listener != null)
                        listener.onStopped();
                }
            });
        }
    }
}
