/*
 * Repeatedly sends the reporter's events log on its log channel context, once every interval, for
 * as long as the given scope stays active.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PeriodicPollingLoop(
    private val poller: CallStatsReporter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The two-minute wait comes before each send, so nothing is sent at start and
            // cancellation during the wait ends the loop.
            delay(120000L)
            withContext(poller.logChannel) {
                poller.sendEventsLog()
            }
        }
    }
}
