package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network call runs on the IO dispatcher. The caller resumes on its own context with the
 * RequestResult.
 */
private suspend fun MeetingDetailsFetcher(
    meetingController: MeetingController,
    conferenceId: String,
    module: String,
): RequestResult =
    withContext(Dispatchers.IO) {
        MeetingsApiRequestCoroutine(
            meetingController.repository2, conferenceId, module,
        )
    }.also { result ->
        if (result.isSuccess) {
            meetingController.repository.updateUser(
                conferenceId, module,
            )
        }
    }
