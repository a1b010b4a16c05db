package app.camera.compat;

import android.os.Build;

/**
 * Compat util for shutter sound related features.
 */
public final class ShutterSoundCompat {

    /**
     * Calls {@link android.media.MediaActionSound#mustPlayShutterSound()} with compatible implementation.
     */
    public static boolean mustPlayShutterSound() {
        // Only API 33 and up use MediaActionSound. Earlier versions derive the answer from camera
        // info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ShutterSoundApi33.mustPlayShutterSound();
        } else {
            return ShutterSoundLegacy.mustPlayShutterSoundLegacy();
        }
    }
}
