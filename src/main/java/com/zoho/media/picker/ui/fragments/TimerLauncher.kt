/*
 * Runs a TimerLoop on the Default dispatcher, passing the withContext scope so cancelling the
 * caller ends the loop.
 */
package com.zoho.media.picker.ui.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class TimerLauncher(
    private val limit: Long,
    private val camF: CameraFragment,
    private val onF: () -> Unit
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            TimerLoop(limit, camF, onF).run(this)
        }
    }
}
