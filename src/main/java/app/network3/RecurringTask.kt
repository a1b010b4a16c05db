/*
 * Runs an action again and again on a non-daemon fixed-rate timer. At most one timer runs at a
 * time, until the task is cancelled.
 */
package app.network3

import java.util.Timer
import kotlin.concurrent.fixedRateTimer

internal class RecurringTask(
    val name: String? = null,
    val period: Long,
    val initialDelay: Long,
    val action: () -> Unit
) {
    private var timer: Timer? = null

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    val isRunning get() = (timer != null)

    fun start() {
        // A second start while running is ignored; after cancel, start creates a new timer.
        if (isRunning) return

        timer = fixedRateTimer(name = name, daemon = false, initialDelay = initialDelay, period = period) {
            action()
        }
    }
}
