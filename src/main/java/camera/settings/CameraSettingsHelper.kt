package camera.settings

import android.hardware.camera2.CaptureRequest
import android.os.Build

import androidx.camera.core.impl.y0_2

import n.s0_2

object CameraSettingsHelper {

    /**
     * Applies the zoom capture settings override on Android 14+.
     * @param options the options object to modify
     * @param priority priority level for the setting
     */
    @s0_2(markerClass = [u0.n_2::class])
    @JvmStatic
    fun applyCaptureSettingsOverride(
        options: m0.a_2.a_3,
        priority: y0_2.c_2
    ) {
        // CONTROL_SETTINGS_OVERRIDE and its ZOOM value only exist from API 34, so on older
        // releases the options are left untouched rather than given a key the framework cannot
        // read.
        if (Build.VERSION.SDK_INT>=34) {
            options.m(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM, priority
            )
        }
        // Do nothing on Android < 14
    }
}
