/*
 * Sends an invite for one media stream ("audio", "video" or screen share) once that stream's
 * pending deferred finishes, then starts an answer timeout. generateFullSdpAndSend runs on
 * Dispatchers.Default. Holding the mutex from getLogger(), it picks the call id, forwards the
 * request, sends the invite built from descriptions and replaces the per-media timeout job in
 * SESSION_HANDLERS. It then hands the description to the media listener. ResponseStringCallback
 * adapts an OkHttp Callback to a lambda that receives the body text.
 */
package session.signaling

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import settings.MediaType

class SignalingClient {
    /**
     * The lambda gets null for a failed call or a missing body. It runs on OkHttp's callback
     * thread, not the caller's.
     */
    private class ResponseStringCallback(
        private val callback: (String?) -> Unit
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            callback(response.body?.string())
        }
    }

    /**
    Function to generate FullSDP and send answer
     */
    private fun generateFullSdpAndSend(requestType: String) {
        // Launched in a new scope, so the caller is not suspended and nothing outside holds this
        // job.
        CoroutineScope(Dispatchers.Default).launch {
            val sdp = requestType
            var mediaType: MediaType = MediaType.AUDIO
            // Any requestType other than "audio" or "video" is treated as screen share. For
            // example, an unknown string waits on pendingSignal and maps to MediaType.SS.
            when (requestType) {
                "audio" -> {
                    // The isActive check skips the await when that job has already completed or
                    // been cancelled.
                    audioTrackObserver?.let {
                        if (it.isActive)
                            audioTrackObserver?.await()
                    }
                    mediaType = MediaType.AUDIO
                }
                "video" -> {
                    byeChannelB?.let {
                        if (it.isActive)
                            byeChannelB?.await()
                    }
                    mediaType = MediaType.VIDEO
                }
                else -> {
                    pendingSignal?.let {
                        if (it.isActive)
                            pendingSignal?.await()
                    }
                    mediaType = MediaType.SS
                }
            }
            // Holding the lock serializes invites, so two media types cannot interleave sending
            // with timeout registration.
            getLogger().withLock {
                val caller = when (requestType) {
                    "audio" -> audioCallId
                    "video" -> videoCallId
                    else -> screenShareSyncId
                }
                forwardMessage(requestType)

                sendSessionMessage(
                    buildInviteMessageDefault(
                        descriptions[sdp],
                        t = requestType
                    ).toString()
                )

                // Cancelling the previous timer first keeps at most one pending timeout per media
                // type, so a re-sent invite restarts the countdown.
                SESSION_HANDLERS.remove(mediaType)?.cancel()
                SESSION_HANDLERS[mediaType] = CoroutineScope(Dispatchers.Default).launch {
                    // Waits startTime ms. If the job is cancelled during the wait, delay throws
                    // and the body below is skipped.
                    delay(startTime)
                    if (isActive) {
                        // Drops this call's pending-runnable and ack-count entries before
                        // reporting the timeout to callback.
                        pendingRunnablesOf.remove("$caller")
                        ackCounts.remove(caller)
                        callback.onAnswerTimeout(
                            mediaType = mediaType,
                            error = "Answer not received for $startTime ms"
                        )
                    }
                }
                // The null check makes the !! below hold. Nothing is sent when no description
                // exists for this requestType or there is no listener.
                if (descriptions[sdp] != null && mediaListener != null) {
                    getMediaListener().sendDescription(
                        descriptions[sdp]!!,
                        sdp,
                        "${audioSessionIds["$caller"]}"
                    )
                }
            }
        }
    }
}
