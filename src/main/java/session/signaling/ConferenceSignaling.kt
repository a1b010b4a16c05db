/*
 * Sends a full SDP offer for one media type after any pending bye for that type completes; any
 * type other than audio or video waits on the screen deferred.
 */
package session.signaling

import kotlinx.coroutines.sync.withLock

suspend fun ZConSignaling.generateFullSdpAndSend(mediaType: String) {
    // Wait until a pending teardown of this media type has finished
    when (mediaType) {
        "audio" -> audioByeDeferred?.let { if (!it.isCompleted) audioByeDeferred?.await() }
        "video" -> videoByeDeferred?.let { if (!it.isCompleted) videoByeDeferred?.await() }
        else -> screenByeDeferred?.let { if (!it.isCompleted) screenByeDeferred?.await() }
    }

    // The lock keeps offer creation, SDP building and sending from interleaving with other
    // sendLock holders.
    sendLock.withLock {
        createOfferSdp(mediaType)
        val sdpOffer = buildSdp(sessionDescriptions[mediaType], mediaType = mediaType)
        sendMessage(sdpOffer.toString())
        sessionDescriptions[mediaType]?.let { desc ->
            signalingCallbacks.onLocalAnswer(desc, mediaType)
        }
    }
}
