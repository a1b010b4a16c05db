package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the user media permission removal for a meeting on a background dispatcher.
 */
internal class MeetingStatusUpdater(
    private val repository: MeetingController,
    private val meetingId: String,
    private val sessionToken: String
) {
    /**
     * Calls the meetings repository with [meetingId] and [sessionToken].
     */
    suspend fun update() {
        val meetingsRepository = repository.meetingsRepository
        withContext(Dispatchers.IO) {
            // The call runs on the IO dispatcher, so the caller's context is not blocked while the
            // permission removal call is made.
            app.meeting4.RemoveUserMediaPermissionCall(meetingId, sessionToken)
        }
    }
}
