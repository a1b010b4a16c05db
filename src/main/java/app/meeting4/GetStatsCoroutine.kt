/*
 * Fetches the stats report from the upstream peer connection, or returns null when there is no
 * connection.
 */
package app.meeting4

import app.media.webrtc.RtcStatsReport

class GetStatsCoroutine(private val statsOwner: UpStreamConnection) {

    suspend fun run(): RtcStatsReport? {

        val report = statsOwner.peerConnection?.getStats()

        return report
    }
}
