/*
 * For each user id in the media data, restarts that user's PendingUpdateCoroutine job, which is
 * kept in the controller's pendingJobs map. It then runs SendMessagesSuspend on
 * Dispatchers.Default and publishes the id list to userIdsFlow. When userIds is null it returns
 * without changing anything.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UserJobsUpdater(
    private val uceMediaData: MeetingsMediaData,
    private val meetingController: MeetingController
) {
    suspend fun processUceSignalingServerUpdate() {

        val currentSignalingParticipants = uceMediaData.userIds ?: return

        val meetingControlConnection = meetingController

        // Restart the pending update job of every listed user.
        currentSignalingParticipants.forEach {
            val activeJob = meetingControlConnection.state.pendingJobs[it]
            // Only an active job is cancelled. The new job replaces the map entry either way.
            if (activeJob != null && activeJob.isActive) {
                activeJob.cancel()
                meetingControlConnection.state.pendingJobs.remove(it)
            }
            val job = meetingControlConnection.scope.launch(Dispatchers.Default) {
                PendingUpdateCoroutine(
                    meetingController,
                    it
                )(this)
            }
            meetingControlConnection.state.pendingJobs[it] = job
        }

        val repository = meetingControlConnection.repository
        // The !! throws if meetingName has no value.
        val currentUserId = meetingControlConnection.state.meetingName.value!!
        withContext(
            Dispatchers.Default,
            SendMessagesSuspend(repository, currentUserId, currentSignalingParticipants, null) as suspend CoroutineScope.() -> Unit
        )
        // The list is published only after withContext returns.
        meetingControlConnection.state.userIdsFlow.value = currentSignalingParticipants
    }
}
