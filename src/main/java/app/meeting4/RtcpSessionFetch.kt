package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientResult

internal class RtcpSessionFetch(
    private val repository: MeetingController,
    private val sessionId: String
) {
    suspend fun fetchSession(): MeetingsClientResult<Any?> {
        val token = repository.remoteDataSource
        // Throws if no chat id is set yet, before any request is made.
        val chat = repository.state.chatId.value!!
        // The request runs on the IO dispatcher; the caller's context is restored for the result.
        val result = withContext(Dispatchers.IO) {
            SessionFetchRequest(token, chat, sessionId)
        }
        return result.toResult()
    }
}
