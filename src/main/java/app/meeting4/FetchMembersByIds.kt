/*
 * Runs SendMeetingMessageCoroutine for the given user ids in the current meeting on the IO
 * dispatcher, and suspends until it completes.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMembersByIds(private val controller: MeetingController, private val userIds: List<String>) {
    suspend operator fun invoke() {
        val repository = controller.repository
        // The !! throws before any IO starts if no meeting name is set.
        val meetingName = controller.state.meetingName.value!!
        withContext(Dispatchers.IO, SendMeetingMessageCoroutine(repository, meetingName, userIds, null) as suspend CoroutineScope.() -> Unit)
    }
}
