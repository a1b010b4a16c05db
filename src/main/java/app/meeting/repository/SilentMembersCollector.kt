/*
 * Turns each emitted role-to-members map into the repository's silent participant list. Members of
 * all roles are flattened and only SILENT ones are kept. Each becomes a participant model carrying
 * whether it is the local user, its colour and its raised-hand state. Emissions that arrive while
 * lockState is not UN_LOCKED leave silentMembers unchanged.
 */
package app.meeting.repository

import meeting.mapper.isVisibleInLayout
import meeting.mapper.toParticipantModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.session.model.MeetingAttendee
import app.meeting3.CallRole
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember as RTCPMeetingsMember
import meeting.LockState

internal class SilentMembersCollector(private val repo: MeetingRepositoryRTCPImpl) :
    FlowCollector<Map<CallRole, List<RTCPMeetingsMember>>> {
    override suspend fun emit(value: Map<CallRole, List<RTCPMeetingsMember>>) {
        updateSilentMembers(repo, value)
    }

    companion object {
        private fun buildMembersMap(repo: MeetingRepositoryRTCPImpl): Map<String, MeetingAttendee>? {
            return repo.remoteDataSource?.attendees?.asStateFlow()?.value?.associateBy { it.clientId }
        }
    }

    private suspend fun updateSilentMembers(
        repo: MeetingRepositoryRTCPImpl,
        safeConference: Map<CallRole, List<RTCPMeetingsMember>>
    ) {
        if (repo.lockState.value == LockState.UN_LOCKED) {
            // The previous list is discarded; the new list is rebuilt from the emitted map alone.
            repo.silentMembers.update { _ ->
            // Attendee lookup is only built when a member actually needs it
            val safeMembersMap by lazy { buildMembersMap(repo) }
            val members = safeConference.values.flatten()
                .filter { it.memberType == MemberType.SILENT }

            members.map { member ->
            val isMyVideo =
                repo.localMember?.userId == member.rtcpUserId
            val userColor =
                repo.getParticipantColor(member.rtcpUserId)
            val isHandRaised =
                if (repo.chatState?.meetingDetails?.isVisibleInLayout() == false) {
                    // Attendees are matched by clientId against rtcpUserId; a missing attendee or
                    // a null map counts as not raised.
                    safeMembersMap?.get(member.rtcpUserId)?.handRaise ?: false
                } else {
                    repo.silentMemberIds.contains(member.rtcpUserId)
                }

                member.toParticipantModel(isMyVideo, userColor, isHandRaised)
            }
            }
        }
    }
}
