/*
 * Applies each list of waiting-room requests to the repository in one of two ways, chosen by the
 * session config. If waiting-room requests are observed, they become participant states plus a
 * participants badge, unless breakout rooms are enabled. Otherwise, if requests count as silent
 * members and the meeting is locked, the silent member list is rebuilt from them. If neither case
 * holds, the list is ignored.
 */
package app.meeting.repository

import app.meeting.components.ActiveBadge
import meeting.mapper.toParticipantModel
import meeting.mapper.toParticipantState
import app.meeting3.RtcpMeetingRequest
import app.session.SessionConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import meeting.LockState

internal data class KnockRequestsCollector(
    private val sessionConfig: SessionConfig,
    private val repository: MeetingRepositoryRTCPImpl
): FlowCollector<List<RtcpMeetingRequest>> {
    override suspend fun emit(value: List<RtcpMeetingRequest>) {
        val requests = value
        when {
            sessionConfig.canObserveWaitingRoomRequests -> {
                val sessionInfo = repository.sessionInfo
                if(sessionInfo?.rtcpSessionSettings?.breakOutRoomDetails?.isRoomEnabled == true) return
                val waitingParticipants = requests.map { requester ->
                    requester.toParticipantState(repository::getParticipantColor)
                }
                repository.knockRequests.value = waitingParticipants
                // The badge is added when requests appear and dropped when the list empties. For
                // example, an empty list with the badge present removes it; otherwise the set is
                // returned unchanged.
                repository.badges.update { set ->
                    if(requests.isNotEmpty() && ActiveBadge.PARTICIPANTS !in set)
                        set + ActiveBadge.PARTICIPANTS
                    else if(requests.isEmpty() && ActiveBadge.PARTICIPANTS in set)
                        set - ActiveBadge.PARTICIPANTS
                    else
                        set
                }
            }
            sessionConfig.useWaitingRoomRequestsAsSilentMembers &&
                    repository.lockState.value == LockState.LOCKED -> {
                // The new list holds only the current requests, so members whose request is gone
                // are dropped. A member whose userId matches keeps its raised-hand flag.
                repository.silentMembers.update { currentMembers ->
                    requests.map { request ->
                        val existingIndex = currentMembers.indexOfFirst { it.userId == request.rtcpUserId }
                        if(existingIndex != -1)
                            request.toParticipantModel(repository::getParticipantColor, currentMembers[existingIndex].isHandRaised)
                        else
                            request.toParticipantModel(repository::getParticipantColor)
                    }
                }
            }
        }
    }
}
