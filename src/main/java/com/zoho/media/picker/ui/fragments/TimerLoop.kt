/*
 * Counts elapsed recording time in milliseconds against limit on a background coroutine. On each
 * pass, it turns the elapsed time into a progress value and a seconds:hundredths label, with
 * minutes prefixed once they are nonzero, and posts both to the main thread. Elapsed time grows by
 * the wall-clock time measured across each pass. Once it reaches limit, the finish handler runs on
 * the main thread.
 */
package com.zoho.media.picker.ui.fragments

import formatting.FormatUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private class TimerLoop(
    private val limit: Long,
    private val camF: CameraFragment,
    private val onF: () -> Unit
) {
    private var startTime = 0L
    private var elapsedTime = 0L

    suspend fun run(scope: CoroutineScope) {
        startTime = System.currentTimeMillis()
        elapsedTime = 0
        while (scope.isActive) {
            var timerText = ""
            // progress is scaled to 0..1000
            val progress = ((elapsedTime / limit.toDouble()) * 1000.00).toInt()
            val hours = TimeUnit.MILLISECONDS.toHours(elapsedTime)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                    elapsedTime - TimeUnit.HOURS.toMillis(hours)
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    (elapsedTime - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes)
            )
            // For 61345 ms elapsed: hours 0, minutes 1, seconds 1, minSec 345.
            val minSec = TimeUnit.MILLISECONDS.toMillis(
                    (elapsedTime - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)
            )
            timerText = if (minutes > 0) {
                FormatUtils.format(minutes, ":")
            } else {
                ""
            }
            // Only the first two digits of the three-digit millisecond part are kept, so 70 becomes
            // "07" and 345 becomes "34".
            timerText += "${String.format("%02d", seconds)}:${String.format("%03d", minSec).substring(0, 2)}"
            withContext(Dispatchers.Main) {TimerTextUpdater(camF, timerText, progress).run()}
            // Adding only the gap since startTime, then resetting startTime, sums each pass's
            // duration, including the main-thread update.
            elapsedTime += System.currentTimeMillis() - startTime
            startTime = System.currentTimeMillis()
            if (elapsedTime >= limit ) withContext(Dispatchers.Main) { TimerFinishHandler(camF, onF).run() }
        }
    }
}
