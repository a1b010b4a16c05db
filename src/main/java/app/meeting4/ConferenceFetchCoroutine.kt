/*
 * Runs the conference fetch on IO, then the data job only if it succeeded; the fetch result is
 * returned whatever the job does.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingController.fetchConference(
    conferenceId: String,
    module: String
): RequestResult<Unit> {

    val result = withContext(Dispatchers.IO) {
        repository2.fetchConferenceRequest(conferenceId, module)
    }

    if(result.isSuccess()) {
        withContext(Dispatchers.IO) {
            repository.sendDataJob(conferenceId, module)
        }
    }

    return result
}
