package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the user media permission removal for a meeting on a background dispatcher.
 */
internal class MeetingStatusUpdater(
    private val repository: MeetingController,
    private val meetingId: String,
    private val userId: String
) {
    /**
     * Calls the meetings repository with [meetingId] and [userId]: the user's media permissions are sent as none
     * (UpdateUserMediaPermissionCall with no permissions).
     */
    suspend fun update(): RequestResult {
        val meetingsRepository = repository.repository2
        return withContext(Dispatchers.IO) {
            // The call runs on the IO dispatcher, so the caller's context is not blocked while the
            // permission removal call is made.
            UpdateUserMediaPermissionCall(meetingsRepository, meetingId, userId, null)()
        }
    }
}
