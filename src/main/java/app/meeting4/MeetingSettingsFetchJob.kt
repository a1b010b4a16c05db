/*
 * Calls updateShare for the current meeting name and the given meeting id on the IO dispatcher,
 * suspending the caller until it returns.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class MeetingSettingsFetchJob(
    private val controller: MeetingController,
    private val meetingId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            controller.repository.updateShare(controller.state.meetingName.value!!, meetingId)
        }
    }
}
