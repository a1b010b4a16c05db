/*
 * Fetches the meeting info for one conference on the IO dispatcher and returns the repository's
 * RequestResult unchanged, whether it succeeded or not.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RtcpMeetingsFetch2(
    private val controller: MeetingController,
    private val confId: String,
) {
    suspend fun invoke(): RequestResult {
        val repository = controller.meetingsRepository
        val result = withContext(Dispatchers.IO) {
            // Requires a meeting token; a null value throws here.
            repository.fetchMeetingInfo(controller.state.meetingToken.value!!, confId)
        }
        if (!result.isSuccess()) {
            result.error!!.toString()
        }
        return result
    }
}
