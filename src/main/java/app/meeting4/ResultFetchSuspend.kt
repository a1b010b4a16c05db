/*
 * Returns the data channel's peer connection stats, or null without one.
 */
package app.meeting4

class ResultFetchSuspend(private val owner: DataChannelConnection) {

    suspend operator fun invoke() = owner.peerConnection?.getStats()?.stats
}
