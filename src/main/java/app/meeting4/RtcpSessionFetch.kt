/*
 * Runs meetingsApiCall for the stored sessionId on the IO dispatcher, with the controller's
 * repository2 and current meeting name, then converts the response with toResult.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting4.MeetingApiUtils.toResult
import rtcp.meetings.result.MeetingsClientResult

internal class RtcpSessionFetch(
    private val repository: MeetingController,
    private val sessionId: String
) {
    suspend fun fetchSession(): MeetingsClientResult<Any?> {
        val token = repository.repository2
        // Throws when no meeting name is set, before any call is made.
        val chat = repository.state.meetingName.value!!
        val result = withContext(Dispatchers.IO) {
            // removeFromGlobalPin: the member (sessionId) off the conference's global pin.
            meetingsApiCall(token, chat, sessionId)
        }
        return result.toResult()
    }
}
