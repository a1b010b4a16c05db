/*
 * Reads stats from the connection's current peer connection, yielding null when none exists or
 * getStats returns null.
 */
package app.meeting4

import app.media.webrtc.ReportStates

class ConferenceFetchContinuation(private val manager: DownStreamConnection) {
    suspend operator fun invoke(): Map<String, ReportStates.RtcStat>? {
        val pc = manager.peerConnection ?: return null
        return pc.getStats()?.stats
    }
}
