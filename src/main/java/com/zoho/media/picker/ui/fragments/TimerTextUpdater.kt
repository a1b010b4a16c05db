/*
 * Shows t in the timer label and p on the progress bar.
 */
package com.zoho.media.picker.ui.fragments

private class TimerTextUpdater(
    private val camF: CameraFragment,
    private val t: String,
    private val p: Int
) {
    fun run() {
        camF.binding.timerText.text = t
        camF.binding.progressBar.progress = p
    }
}
