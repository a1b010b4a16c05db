/*
 * Takes the meeting name as conference id, throwing when it is null, and runs ReportCoroutine on
 * IO with the repository and the request's user and stream ids.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshConferenceList(owner: MeetingController, request: MeetingsMediaData) {
    val repo = owner.repository
    val conferenceId = owner.state.meetingName.value!!
    val userIds = request.userIds
    val streamIds = request.streamIds
    withContext(Dispatchers.IO, ReportCoroutine(repo, userIds, conferenceId, streamIds, null) as suspend CoroutineScope.() -> Unit)
}
