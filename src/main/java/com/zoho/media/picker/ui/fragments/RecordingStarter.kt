/*
 * Runs the fragment's camera use-case binding from a suspending call.
 */
package com.zoho.media.picker.ui.fragments

private class RecordingStarter(private val camF: CameraFragment) {
    suspend fun run() { camF.bindCameraUseCases() }
}
