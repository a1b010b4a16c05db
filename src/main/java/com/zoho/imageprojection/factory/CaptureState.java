/*
 * Holds the mutable screen-capture state as a single enum instance, shared without
 * synchronization. ScreenCaptureBase.startCapture and onActivityResult fill in the handler,
 * display, size, density, projection manager and projection, and ProjectionCallback and
 * stopCapture read and release them. It also carries recording defaults and image-quality
 * settings, whose setters store values without checks.
 */
package com.zoho.imageprojection.factory;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;

import screencapture.OrientationChangeListener;

public enum CaptureState {
    INSTANCE;
    public int mWidth;
    public int mHeight;
    public final int VIRTUAL_DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
    /**
     * onActivityResult acts only on results that carry this code.
     */
    public final int REQUEST_CODE = 100;
    public final String SCREENCAP_NAME = "screencap";
    public int mDensity;
    public MediaProjectionManager mProjectionManager;
    public ImageReader mImageReader;
    public Handler mHandler;
    public Display mDisplay;
    public VirtualDisplay mVirtualDisplay;
    /**
     * Static, so the path is computed once from the public Downloads directory when the enum class
     * initialises.
     */
    public static String DEFAULT_FILE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/video.mp4";
    public OrientationChangeListener mOrientationChangeCallback;
    /**
     * Null until onActivityResult obtains a projection, and set back to null by stopCapture.
     */
    public MediaProjection sMediaProjection;
    public int mRotation;
    public boolean orientationChanged;
    public int defaultBitrate = 6000000;
    public int defaultFrameRate = 30;
    public int defaultEncoder = 0;
    public int defaultFormat = 2;
    public MediaRecorder mMediaRecorder;
    /**
     * Image-quality defaults: sampling on, high quality, quality factor 65 and sample size 2.
     */
    boolean sampleRequired = true;
    boolean highQuality = true;
    int qualityFactor = 65;
    public int getQualityFactor() {
        return qualityFactor;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    int sampleSize = 2;


    public boolean isHighQuality() {
        return highQuality;
    }

    public boolean isSampleRequired() {
        return sampleRequired;
    }


    public void setHighQuality(boolean highQuality) {
        this.highQuality = highQuality;
    }

    public void setQualityFactor(int qualityFactor) {
        this.qualityFactor = qualityFactor;
    }

    public void setSampleRequired(boolean sampleRequired) {
        this.sampleRequired = sampleRequired;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }
}
