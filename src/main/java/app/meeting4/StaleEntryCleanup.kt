/*
 * Waits state.timeoutMillis, then acts on the shared controller state according to whether this
 * session is the active key held by a host. In that case, other sessions with incomplete responses
 * are passed to ForwardRecordsCoroutine on the IO dispatcher and mutedFlow is reset. Otherwise,
 * unless the active key's response is still running, the session's requests are fetched and
 * SendFlagJob runs when the response passes the check.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StaleEntryCleanup(
    private val controller: MeetingController,
    private val sessionId: String
) {

    suspend fun run(scope: CoroutineScope) {
        val state = controller.state
        delay(state.timeoutMillis)

        if (sessionId == state.activeKey && state.isHost.value) {
            val incompletes = state.responseMap.filterValues { !it.isCompleted() }.keys
            val toDemote = incompletes.filterNot { it == sessionId }
            withContext(Dispatchers.IO) {
                ForwardRecordsCoroutine(
                    controller.repository, false, state.meetingName.value!!,
                    ArrayList(toDemote)
                ).run(this)
            }
            state.mutedFlow.value = false
            return
        }

        // An entry for the active key that is still running means there is nothing to clean up yet.
        if (state.responseMap[state.activeKey]?.isCompleted() == false) return

        val response = controller.repository.getRequests(state.meetingName.value!!, sessionId)
        // A failed fetch ends the run with no further action.
        if (!response.isSuccess()) return

        if (zf0.d0_2.a(response.getValueOrNull()!!)) {
            withContext(Dispatchers.IO) {
                SendFlagJob(
                    controller.repository, false, state.meetingName.value!!,
                    sessionId
                ).run(this)
            }
        }
    }
}
