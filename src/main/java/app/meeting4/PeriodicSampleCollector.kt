package app.meeting4

import app.media.webrtc.RtcStatsReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicSampleCollector(
    private val session: StatsSession,
    private val snapshotBuilder: (Any?, Any?, Any?, Any?, Any?, Any?, RtcStatsReport) -> Any?
) {
    /**
     * Runs until the scope is cancelled; a null report skips the sample but still checks the batch
     * and waits.
     */
    suspend fun CoroutineScope.collect() {
        while (isActive) {
            val report = session.nextReport()
            if (report != null) {
                // Samples are keyed by timestamp text, so two samples with the same timestamp keep
                // only the later one.
                session.samples[session.timestamp().toString()] = snapshotBuilder(
                    session.meetingInfo, session.userInfo, session.networkInfo(), session.deviceInfo(),
                    session.audioInfo(), session.videoInfo(), report
                )
            }
            // A full batch is handed over and the buffer starts again.
            if (session.samples.size == session.limit) {
                session.onBatch(session.collectBatch())
                session.samples.clear()
            }
            // The wait comes after each pass, so the first report is taken at once.
            delay(session.interval)
        }
    }
}
