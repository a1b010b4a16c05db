/*
 * Runs AssignHostCoroutine on the IO dispatcher using the session's repository, its current id,
 * the given session id and a second session id, and returns that RequestResult unchanged.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchRoomInfoCoroutine(
    private val session: MeetingController,
    private val sessionId: String,
) {

    suspend operator fun invoke(): RequestResult {
        val repository = session.repository2
        // currentId must already be set, or the !! throws.
        val value = session.state.currentId.value!!
        val callbacks = session.callbacks
        // Uses the callbacks' session id first and falls back to the automation session info; if
        // both are null, the !! throws.
        val sessionId2 = callbacks?.sessionId
            ?: session.automation?.sessionInfo?.sessionId!!

        val assignHostCoroutine = AssignHostCoroutine(repository, value, sessionId, sessionId2)

        val result = withContext(Dispatchers.IO) { assignHostCoroutine() }

        if (!result.isSuccess()) {
            val error = result.error!!
            error.toString()
        }

        return result
    }
}
