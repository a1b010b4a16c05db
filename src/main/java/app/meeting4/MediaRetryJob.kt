/*
 * Re-establishes media for one media type every five seconds while the given scope stays active.
 * Each attempt resets the matching repository stream state, then sends a request through
 * repositoryTwo on the IO dispatcher. For all media it sends a meetings request; for audio or
 * video it sends a stream request with that RTC type. Any exception from an attempt is logged and
 * the loop continues with the next interval.
 */
package app.meeting4

import app.streamlog.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class MediaRetryJob(
    private val mediaType: String,
    private val session: MeetingController,
) {
    suspend fun run(scope: CoroutineScope) {
        // The first attempt also waits one full interval, so nothing is retried right after run is
        // called.
        delay(RETRY_INTERVAL_MS)
        while (scope.isActive) {
            try {
                retryMedia()
            } catch (e: Exception) {
                Logger2.logger?.error(
                    "RetryForWMSCallback",
                    "crashed while retrying ${e.stackTraceToString()}",
                )
            }
            delay(RETRY_INTERVAL_MS)
        }
    }

    private suspend fun retryMedia() {
        val state = session.state
        // mediaType is compared against values held in the session state; a type matching none of
        // them makes every attempt do nothing.
        when (mediaType) {
            state.allMediaType -> {
                session.repository.resetAudio()
                session.repository.resetVideo()
                // The all-media and video retries drop the stream states by replacing the map,
                // while the audio branch keeps them.
                state.streamStates = HashMap()
                val value = session.state.meetingId.value!!
                withContext(Dispatchers.IO) {
                    RetryMeetingsRequest(
                        repository = session.repositoryTwo,
                        value = value,
                    ).run()
                }
            }
            state.audioMediaType -> {
                session.repository.resetAudio()
                val value = session.state.meetingId.value!!
                // The session info's id takes priority, and the meeting info's session details are
                // the fallback.
                val sessionId = session.sessionInfo?.sessionId
                    ?: session.meetingInfo?.sessionDetails?.sessionId!!
                withContext(Dispatchers.IO) {
                    StreamRequest(
                        repository = session.repositoryTwo,
                        value = value,
                        rtcType = RtcTypes.AUDIO,
                        sessionId = sessionId,
                    ).run()
                }
            }
            state.videoMediaType -> {
                session.repository.resetVideo()
                state.streamStates = HashMap()
                val value = session.state.meetingId.value!!
                val sessionId = session.sessionInfo?.sessionId
                    ?: session.meetingInfo?.sessionDetails?.sessionId!!
                withContext(Dispatchers.IO) {
                    StreamRequest(
                        repository = session.repositoryTwo,
                        value = value,
                        rtcType = RtcTypes.VIDEO,
                        sessionId = sessionId,
                    ).run()
                }
            }
        }
    }

    companion object {
        /**
         * Five seconds between attempts, and also before the first one.
         */
        private const val RETRY_INTERVAL_MS = 5000L
    }
}
