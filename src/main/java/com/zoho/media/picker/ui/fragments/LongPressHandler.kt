/*
 * Starts video recording after a press, first waiting the system long-press timeout unless the
 * picker is in video mode. Without microphone permission, it resets the button's scale and then
 * either shows a rationale, when the permission is permanently denied, or requests it; both paths
 * use request code 101.
 */
package com.zoho.media.picker.ui.fragments

import android.Manifest
import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.delay
import model.MediaType
import resources.R
import utils.hasMicrophonePermission
import utils.isPermissionPermanentlyDenied
import utils.showPermissionRationale

private class LongPressHandler(
    private val camF: CameraFragment,
    private val btn: View
) {
    suspend fun run() {
        if (camF.pickerOptions.mediaType != MediaType.Video) delay(ViewConfiguration.getLongPressTimeout().toLong())
        if (camF.requireContext().hasMicrophonePermission()) {
            camF.startRecordingVideo()
        } else {
            // Restores the button to full size over 50 ms, since no recording starts.
            btn.animate().scaleX(1f).setDuration(50).start()
            btn.animate().scaleY(1f).setDuration(50).start()
            if (camF.requireActivity().isPermissionPermanentlyDenied(Manifest.permission.RECORD_AUDIO)) {
                camF.showPermissionRationale(
                    101,
                    camF.getString(R.string.audio_permission_rationale),
                )
            } else {
                camF.requestPermissions(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO
                    ),
                    101,
                )
            }
        }
    }
}
