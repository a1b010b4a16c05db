/*
 * Shows or hides a screen-flash overlay and sets window brightness to maximum or back to the
 * system default.
 */
package com.zoho.media.picker.ui.fragments

import android.view.View
import android.view.WindowManager

internal suspend fun screenFlashCoroutine(flashing: Boolean, cameraFragment: CameraFragment, hasLowBrightness: Boolean) {
    if (flashing) {
        cameraFragment.binding.screenFlashView.apply {
            // Overlay opacity is 0.7 when hasLowBrightness is set, otherwise fully opaque.
            alpha = if (hasLowBrightness) 0.7f else 1.0f
        }
        cameraFragment.binding.screenFlashView.visibility = View.VISIBLE
        // The attributes are assigned back, not only mutated, so the window applies the new
        // brightness.
        cameraFragment.requireActivity().window.attributes = cameraFragment.requireActivity().window.attributes.apply {
            screenBrightness = 1f
        }
    } else {
        cameraFragment.binding.screenFlashView.visibility = View.GONE
        cameraFragment.requireActivity().window.attributes = cameraFragment.requireActivity().window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}
