package com.zoho.imageprojection.factory;

import org.json.JSONException;

/**
 * Capture events from ScreenCaptureBase. onStopped arrives on the handler given to startCapture.
 */
public interface CaptureCallback {
    /**
     * Called with each encoded frame.
     */
    void onFrameEncoded(int captureEncode, byte[] image,int frameNumber,int byteCount, int width, int height) throws JSONException;

    /**
     * Triggered when the MediaProjection is stopped
     */
    void onStopped();

    /**
     * Triggered when an error occurs
     @param errorCode The error code
     */
    void onError(int errorCode);
}
