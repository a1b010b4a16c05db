/*
 * Runs KickoutUserCoroutine with repository2 for the given meeting and user on the IO dispatcher,
 * and returns its RequestResult.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingController.meetingsUpdate(meetingId: String, userId: String): RequestResult {
    return withContext(Dispatchers.IO) {
        app.meeting4.KickoutUserCoroutine(repository2, meetingId, userId).run()
    }
}
