package app.meeting4

import app.meeting3.BitrateSample
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Checks once per second for scheduled times that have been reached and
 * emits a [BitrateSample] for each of them.
 */
internal class BitrateMonitorLoop(
    private val owner: MeetingController,
) {
    /**
     * Runs until [scope] is no longer active.
     */
    suspend fun monitor(scope: CoroutineScope) {
        while (scope.isActive) {
            // Elapsed time since the meeting start; startTime must already be set or this throws.
            val elapsed = owner.elapsedTime - owner.state.startTime.value!!.toLong()
            val iterator = owner.state.scheduledTimes.iterator()
            while (iterator.hasNext()) {
                // The one second margin matches the loop period, so a time due before the next
                // tick fires now, e.g. elapsed 4500 fires a time of 5200.
                if (elapsed + 1_000L >= iterator.next().toLong()) {
                    owner.state.samples.tryEmit(
                        BitrateSample(
                            latency = owner.elapsedTime,
                            inBytes = owner.state.referenceTime - elapsed
                        )
                    )
                    // Removing through the iterator ensures each scheduled time emits once.
                    iterator.remove()
                }
            }
            delay(1_000)
        }
    }
}
