/*
 * Returns the upstream peer connection's stats, or null without a connection.
 */
package app.meeting4

class ReadPayloadSuspend(private val owner: UpStreamConnection) {
    suspend operator fun invoke() = owner.peerConnection?.getStats()?.stats
}
