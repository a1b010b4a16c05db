/*
 * Returns the downstream peer connection's stats map, or null if either is absent.
 */
package app.meeting4

import app.media.webrtc.ReportStates

class ResultValueCoroutine (val downStreamConnection: DownStreamConnection) : suspend () -> Map<String, ReportStates.RtcStat>? {
    override suspend fun invoke() = downStreamConnection.peerConnection?.getStats()?.stats
}
