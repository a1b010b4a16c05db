/*
 * Polls peer-connection stats until the coroutine is cancelled, stores each snapshot under the
 * current time in milliseconds, and hands every batch of interval entries to statsCallback,
 * waiting session.startTime between polls.
 */
package app.meeting4

import app.media.webrtc.RtcStatsReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicSampleCollector(
    private val session: StatsReporter,
    private val snapshotBuilder: (RtcStatsReport) -> Any?
) {
    suspend fun CoroutineScope.collect() {
        while (isActive) {
            val report = session.getPeerConnectionStats()
            if (report != null) {
                // Two samples taken in the same millisecond share a key, so the later replaces the
                // earlier.
                session.collectedStats[session.getTimeMillis().toString()] = snapshotBuilder(report)
            }
            // A full batch is handed over and the buffer starts again.
            if (session.collectedStats.size == session.interval) {
                session.statsCallback(session.snapshot())
                session.collectedStats.clear()
            }
            delay(session.startTime)
        }
    }
}
