/*
 * Takes the conference name and own user id from the controller state and picks a URL with
 * getQuota for the join mode. It then calls sendOutMedia2 on Dispatchers.Default with the fixed
 * flag true.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun participantSyncCoroutine(
    meetingController: MeetingController,
    streamIds: List<String>,
    isFirstAttempt: Boolean,
    joinMode: SubCategory,
) {
    val repository = meetingController.repository
    // These `!!` reads throw unless the meeting name and meetingInfo's userId are already set.
    val conferenceId = meetingController.state.meetingName.value!!
    val myUserId = meetingController.state.meetingInfo?.userId!!
    val url = getQuota(joinMode)
    withContext(Dispatchers.Default) {
        sendOutMedia2(repository, conferenceId, myUserId, streamIds, true, isFirstAttempt, url)
    }
}
