/*
 * Runs RtcpMeetingsFetch on IO with repository2, the meeting name and the given role; a null
 * meeting name throws.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateConferenceRole(owner: MeetingController, role: Int) {
    val repo = owner.repository2
    val conferenceId = owner.state.meetingName.value!!
    withContext(Dispatchers.IO) {
        RtcpMeetingsFetch(repo, conferenceId, role).invoke()
    }
}
