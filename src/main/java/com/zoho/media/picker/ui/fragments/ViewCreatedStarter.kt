/*
 * Calls the fragment's camera use-case binding from a suspending context.
 */
package com.zoho.media.picker.ui.fragments

private class ViewCreatedStarter(private val camF: CameraFragment) {
    suspend fun run() { camF.bindCameraUseCases() }
}
