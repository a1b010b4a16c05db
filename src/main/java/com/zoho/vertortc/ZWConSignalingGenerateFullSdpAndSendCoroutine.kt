package com.zoho.vertortc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

import app.talk.MediaType2 as MediaType

/**
 * To generate full sdp by waiting
 * for a pending bye of the stream to be sent, adding the candidates and
 * then sending the offer, starting the invite timeout and notifying
 * the signaling callbacks, all while holding the mutex
 *
 * @param sessionKey denotes for which stream this sdp is for
 */
internal suspend fun ZWConSignaling.generateFullSdpAndSendCoroutine(sessionKey: String) {
    // Any key other than "audio" or "video" maps to MediaType.SS after waiting on the screen share
    // bye.
    val mediaType = when {
        sessionKey == "audio" ->  {
            if (audiobyeSentDeffered?.isCompleted == false)
                audiobyeSentDeffered?.await()
            MediaType.AUDIO
        }
        sessionKey == "video" -> {
            if (videobyeSentDeffered?.isCompleted == false)
                videobyeSentDeffered?.await()
            MediaType.VIDEO
        }
        else -> {
            if (ssbyeSentDeffered?.isCompleted == false)
                ssbyeSentDeffered?.await()
            MediaType.SS
        }
    }
    mutex.withLock {
        addIceCandidatesToSdp(sessionKey)
        sendMessage(getSendOfferRequest(offerMap[sessionKey], mediaTypeString = sessionKey).toString())
        // Cancelling the previous timer first keeps at most one pending invite timeout per media
        // type, so a resent offer restarts the countdown.
        ZWConSignaling.inviteWaitingJobMap.remove(mediaType)?.cancel()
        // reports an invite error if no answer arrives within the waiting time
        ZWConSignaling.inviteWaitingJobMap[mediaType] = CoroutineScope(Dispatchers.IO).launch {
            delay(INVITE_WAITING_TIME)
            // Skips the error report if the job was cancelled as the delay ended.
            if (isActive) {
                vertoCallbacks.onInviteError(
                    mediaType,
                    "Answer not received for $INVITE_WAITING_TIME ms"
                )
            }
        }
        offerMap[sessionKey]?.also {
            signalingCallbacks.onOfferSent(sessionKey, it)
        }
    }
}
