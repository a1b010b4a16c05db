/*
 * Adapts RTCStatsCollectorCallback to a coroutine, resuming the waiting Continuation with the
 * delivered report wrapped in RtcStatsReport.
 */
package app.media.webrtc

import kotlin.coroutines.resume
import kotlin.coroutines.Continuation
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

class StatsReportCallback(
    private val continuation: Continuation<RtcStatsReport>
) : RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: RTCStatsReport) {
        continuation.resume(RtcStatsReport(report))
    }
}
