/*
 * Returns the owner's peer connection stats map, or null without one.
 */
package app.meeting4

internal class FetchResultJob(val owner: UpStreamConnection) {
    suspend fun run(): Map<String, app.media.webrtc.ReportStates.RtcStat>? {
        return owner.peerConnection?.getStats()?.stats
    }

}
