/*
 * Switches to the IO dispatcher and runs a CancelRingCoroutine for this conference against the
 * controller's repository2.
 */
package app.meeting4

import vf0.withContext

class ConferenceLoadCoroutine(
    private val repository: MeetingController,
    private val conferenceId: String
) {

    suspend fun execute() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        CancelRingCoroutine(conferenceId = conferenceId, meetingsRepository = repository.repository2).execute()
    }
}
