package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import app.result.toResult
import ii.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class MeetingsQuery(rtcpMeetingsRepository: MeetingController) {

    val rtcpMeetingsRepository: RtcpMeetingsRepository = rtcpMeetingsRepository

    /**
     * Throws instead of returning a failure when the conference id or current user is unset. Only
     * errors raised inside runCatching become a failed result.
     */
    fun fetchMeetings(): MeetingsClientResult {
        val controller = rtcpMeetingsRepository as MeetingController
        val repo = controller.repository
        val conferenceId = controller.state.conferenceId.value!!
        val currentUserId = controller.state.currentUser?.userId!!
        val currentUser = repo.runCatching {
            // The flow is returned unstarted, with its upstream running on the IO dispatcher once
            // it is collected.
            conferenceDao.observeParticipant(conferenceId, currentUserId).f().flowOn(Dispatchers.IO)
        }

        return currentUser.toResult()
    }

}
