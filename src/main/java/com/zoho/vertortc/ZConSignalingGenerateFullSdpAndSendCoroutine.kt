package com.zoho.vertortc

import kotlinx.coroutines.sync.withLock

/**
 * To generate full sdp by waiting
 * for a pending bye of the stream to be sent, adding the candidates and
 * then sending the offer and notifying the signaling callbacks,
 * all while holding the mutex
 *
 * @param sessionKey denotes for which stream this sdp is for
 */
internal suspend fun ZConSignaling.generateFullSdpAndSendCoroutine(sessionKey: String) {
    // Any key other than "audio" or "video" is treated as screen share and waits on its bye.
    when {
        sessionKey == "audio" ->
            if (audiobyeSentDeffered?.isCompleted == false)
                audiobyeSentDeffered?.await()
        sessionKey == "video" ->
            if (videobyeSentDeffered?.isCompleted == false)
                videobyeSentDeffered?.await()
        else ->
            if (ssbyeSentDeffered?.isCompleted == false)
                ssbyeSentDeffered?.await()
    }
    // Candidates are added and the offer is sent under the lock, so no other signaling step
    // interleaves with this stream's offer.
    mutex.withLock {
        addIceCandidatesToSdp(sessionKey)
        sendMessage(getSendOfferRequest(offerMap[sessionKey], sessionKey = sessionKey).toString())
        // The callback fires only when an offer exists for this key; a null offer is still passed
        // to the request builder.
        offerMap[sessionKey]?.also {
            signalingCallbacks.onOfferSent(sessionKey, it)
        }
    }
}
