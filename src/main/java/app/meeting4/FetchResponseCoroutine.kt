/*
 * Returns the stats report of the owner's peer connection, or null when there is no connection.
 */
package app.meeting4

import app.media.webrtc.RtcStatsReport

class FetchResponseCoroutine(val owner: DownStreamConnection) {
  suspend fun run(): RtcStatsReport? {
    val conn = owner.peerConnection ?: return null
    val stats = conn.getStats()
    return stats
  }
}
