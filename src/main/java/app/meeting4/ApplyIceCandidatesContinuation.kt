package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Any?>.applyIceCandidates(
    session: MediaController,
    rolePlaying: SubCategory,
    offerSdp: String,
    candidates: List<RTCIceCandidate>
) {
    val channel = session.videoChannel
    // Setup runs only when a video channel exists and is not yet connected; otherwise the producer
    // just waits.
    if (channel != null && !channel.getIsConnected()) {
        // videoChannel is read again before each step, so the step is skipped if the channel
        // becomes null in between.
        val ch2 = session.videoChannel
        if (ch2 != null) {
            ch2.turnUsername = session.conferenceId
        }
        if (ch2 != null) {
            ch2.turnPassword = session.sessionToken
        }
        if (ch2 != null) {
            ch2.turnServerLists = session.participantIds
        }
        if (ch2 != null) {
            // The listener keeps this producer scope so connection events can be sent downstream.
            ch2.networkState = VideoDownStreamListener(this, session, rolePlaying)
        }
        if (ch2 != null) {
            ch2.createConnectionWithRetry(rolePlaying)
        }
        val ch3 = session.videoChannel
        if (ch3 != null) {
            ch3.setOfferSdp(offerSdp)
        }
        val ch4 = session.videoChannel
        if (ch4 != null) {
            ch4.setRemoteCandidates(candidates.toMutableList())
        }
        val ch5 = session.videoChannel
        if (ch5 != null) {
            // The handler maps a stream id using primaryStreamIds first and secondaryStreamIds
            // second, returning null when neither has it.
            ch5.onError = { streamId: String ->
                // look the stream id up in the primary map first, then in the secondary one
                var mapped: String? = null
                val priMap = session.primaryStreamIds
                if (priMap != null) {
                    mapped = priMap[streamId]
                }
                if (mapped == null) {
                    val secMap = session.secondaryStreamIds
                    if (secMap != null) { mapped = secMap[streamId] }
                }
                mapped
            }
        }
    }
    // Keeps the producer open until the collector cancels or the channel is closed.
    awaitClose()
}
