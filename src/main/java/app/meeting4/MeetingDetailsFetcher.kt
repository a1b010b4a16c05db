/*
 * Holds two meeting request helpers. A class looks up meeting details with the repository's
 * current meeting id and user id and wraps the outcome as an RtcpResult. A private suspend
 * function runs a request on the IO dispatcher and, only on success, updates the user in the
 * repository.
 */
package app.meeting4

import app.result.RtcpResult
import app.result.toRtcpResult
import ii.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles retrieving meeting details from the repository.
 */
class MeetingDetailsFetcher(
    private val rtcpMeetingsRepository: RtcpMeetingsRepository
) {
    fun fetchMeetingDetails(): RtcpResult {
        return runCatching {
            // Both !! lookups sit inside runCatching, so a missing meeting id or user id becomes a
            // failed result.
            val meetingId = rtcpMeetingsRepository.state.meetingId.value!!
            val userId = rtcpMeetingsRepository.state.meetingInfo?.userId!!
            b_2.e(
                b_2.f(rtcpMeetingsRepository.meetingsApiHandler.queries.getMeetingDetails(meetingId, userId)),
                Dispatchers.Default
            )
        }.toRtcpResult()
    }
}

/**
 * The update runs in also, after withContext has returned, so it runs on the caller's dispatcher
 * rather than IO; a failed result is returned unchanged.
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
