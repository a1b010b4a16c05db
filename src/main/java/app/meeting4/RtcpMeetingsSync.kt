/*
 * Syncs one conference through the repository on the IO dispatcher with the current meeting token,
 * which must not be null or the call throws.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RtcpMeetingsSync(
    private val controller: MeetingController,
    private val confId: String,
) {
    suspend fun invoke() {
        val repository = controller.repository
        withContext(Dispatchers.IO) {
            repository.syncConference(controller.state.meetingToken.value!!, confId)
        }
    }
}
