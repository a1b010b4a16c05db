/*
 * Reports whether the shutter sound has to be played, using the Camera API. Only camera id 0 is
 * queried, and any failure counts as "not required".
 */
package app.camera.compat;

import android.hardware.Camera;

/**
 * Utilities associated with APIs introduced before API 33.
 */
public class ShutterSoundLegacy {

    public static final int BACK_CAMERA_ID = 0;

    public static boolean mustPlayShutterSoundLegacy() {
        // A device with no cameras gets false without calling getCameraInfo.
        if (Camera.getNumberOfCameras() < 1) {
            return false;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(BACK_CAMERA_ID, info);
            // True only when camera 0 reports that its shutter sound cannot be disabled.
            return !info.canDisableShutterSound;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
