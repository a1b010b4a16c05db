/*
 * Sets up the session's video downstream from a server offer and its remote candidates, and turns
 * what that channel produces into answers sent back to the server. launchCallRequest makes sure
 * the media controller has a video channel. It then collects, on the controller's action context,
 * a channelFlow whose producer is applyIceCandidates. applyIceCandidates configures the channel
 * only when it exists and is not yet connected. It sets the TURN credentials, a
 * VideoDownStreamListener holding the producer scope, the connection, the offer SDP, the
 * candidates and an error lookup. It then suspends until the flow closes, and on close it detaches
 * the listener it installed.
 */
package app.meeting4

import app.media.webrtc.IceCandidate2
import app.meeting3.StreamType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<MeetingsMediaData>.applyIceCandidates(
    session: MediaController,
    rolePlaying: SubCategory,
    offerSdp: String,
    candidates: List<IceCandidate2>
) {
    val channel = session.videoChannel
    // Stays null when the channel is missing or already connected, so awaitClose then has nothing
    // to undo.
    var detachListener: (() -> Unit)? = null
    if (channel != null && !channel.isConnected()) {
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
            val listener = VideoDownStreamListener(this, session, rolePlaying)
            ch2.networkState = listener
            // Clears networkState only if it still holds this listener, so a listener installed
            // later by another call is left alone.
            detachListener = { if (ch2.networkState === listener) ch2.networkState = null }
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
            ch4.remoteCandidates = candidates
        }
        val ch5 = session.videoChannel
        if (ch5 != null) {
            // The lookup returns null when neither map holds the id or both maps are null.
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
    // Keeps the producer suspended so the flow stays open for the listener. Without it,
    // channelFlow would complete right after setup and the collector would stop. On close or
    // cancellation, the listener is detached.
    awaitClose { detachListener?.invoke() }
}

/**
 * Starts the video downstream from the server's offer and remote candidates (a join, a start, or its reconnect), on the
 * controller's action context; its answer goes back to the server (sendDownstreamAnswer).
 */
internal fun launchCallRequest(controller: MeetingController, sdpOffer: String, subCategory: SubCategory, remoteCandidates: List<IceCandidate2>) {
    val media = controller.mediaController
    // Reuses an existing video channel and creates a downstream only when none is set, so repeated
    // calls share one channel.
    media.videoChannel = media.videoChannel ?: controller.downStream(meeting.MediaKind.VIDEO)
    controller.scope.launch(controller.state.actionContext) {
        channelFlow { applyIceCandidates(media, subCategory, sdpOffer, remoteCandidates) }
            .collect { controller.sendDownstreamAnswer(StreamType.VIDEO_DOWN_STREAM, subCategory, it) }
    }
}
