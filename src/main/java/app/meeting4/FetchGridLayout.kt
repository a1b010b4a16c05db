/*
 * Sends a grid-layout meetings request for the current meeting on the IO dispatcher, using the
 * pair's second element as the request parameters.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.LayoutMode

class FetchGridLayout(
    private val repository: MeetingController,
    private val params: Pair<*, *>,
) {
    suspend operator fun invoke() {
        val repository2 = repository.repository2
        // The !! throws if no meeting name is set.
        val meetingName = repository.state.meetingName.value!!
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO) { SendMeetingsRequest(repository2, meetingName, LayoutMode.GRID, (params.second as Map<String, Any?>)).send() }
    }
}
