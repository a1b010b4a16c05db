/*
 * Cancels the reporter's job and every tagCounts job, clears both, then syncs initiated sessions
 * on logChannel.
 */
package app.meeting4

import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun CallStatsReporter.closeSession() {
    job?.cancel()
    job = null

    tagCounts.values.forEach(Job::cancel)
    tagCounts.clear()

    withContext(logChannel) { InitiatedSessionSync(this@closeSession).syncInitiated() }
}
