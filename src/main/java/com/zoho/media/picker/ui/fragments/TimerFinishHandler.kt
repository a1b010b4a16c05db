/*
 * Sets the progress bar to 1000, the top of TimerLoop's scale, then calls onF.
 */
package com.zoho.media.picker.ui.fragments

private class TimerFinishHandler(
    private val camF: CameraFragment,
    private val onF: () -> Unit
) {
    fun run() {
        camF.binding.progressBar.progress = 1000
        onF()
    }
}
