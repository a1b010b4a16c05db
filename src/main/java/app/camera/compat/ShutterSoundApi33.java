package app.camera.compat;

import android.media.MediaActionSound;

import androidx.annotation.RequiresApi;

/**
 * Utilities associated with APIs introduced in API 33.
 */
@RequiresApi(33)
public class ShutterSoundApi33 {

    public static boolean mustPlayShutterSound() {
        // This static method exists only from API 33, so the class is used only there.
        return MediaActionSound.mustPlayShutterSound();
    }
}
