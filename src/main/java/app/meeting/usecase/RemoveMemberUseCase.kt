/*
 * removeMember passes the given MeetingMember to MeetingController.pinParticipant and returns
 * nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MeetingMember

class RemoveMemberUseCase(
    private val meetingRepository: MeetingController) {
    fun removeMember(member: MeetingMember) {
        meetingRepository.pinParticipant(member)
    }
}
