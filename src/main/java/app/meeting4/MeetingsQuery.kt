package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class MeetingsQuery(rtcpMeetingsRepository: MeetingController) {

    val rtcpMeetingsRepository: MeetingController = rtcpMeetingsRepository

    /**
     * Throws instead of returning a failure when the conference id or current user is unset. Only
     * errors raised inside runCatching become a failed result.
     */
    fun fetchMeetings(): MeetingsClientResult<Flow<RtcpMeetingsMember>> {
        val controller = rtcpMeetingsRepository as MeetingController
        val repo = controller.repository
        val conferenceId = controller.state.meetingName.value!!
        val currentUserId = controller.state.participantIdFlow.value!!
        val currentUser = repo.runCatching {
            // The flow is returned unstarted, with its upstream running on the IO dispatcher once
            // it is collected.
            // The local member's row (as getUserState reads a member: queryMemberFull).
            conferenceDao.queryMemberFull(conferenceId, currentUserId, MeetingParticipantFactory(currentUserId, this)).asFlow().mapToOne(Dispatchers.IO).flowOn(Dispatchers.IO)
        }

        return currentUser.toResult()
    }

}
