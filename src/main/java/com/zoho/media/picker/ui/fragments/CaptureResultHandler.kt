/*
 * Hands the fragment's output video file on while recording is active, then clears the recording
 * flag.
 */
package com.zoho.media.picker.ui.fragments

private class CaptureResultHandler(private val camF: CameraFragment) {

    suspend fun run() {
        CameraFragment.getOutputVideoPath(camF)?.also {
            if (camF.isRecording) {
                camF.handleCapturedFiles(arrayListOf(it))
                camF.isRecording = false
            }
        }
    }
}
