/*
 * Runs repository.endScreenShare on the IO dispatcher with the current session id and meeting key,
 * and wraps the response through MeetingApiUtils.toResult. Both state values must be set before
 * the call, otherwise !! throws.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingController.fetchSdpContinuation(): Result<SdpFetchResponseEntity> {
        val sessionId = state.sessionId.value!!
        val meetingKey = state.meetingKey.value!!
        val result = withContext(Dispatchers.IO) {
            repository.endScreenShare(sessionId, meetingKey)
        }
        return MeetingApiUtils.toResult(result)
    }
