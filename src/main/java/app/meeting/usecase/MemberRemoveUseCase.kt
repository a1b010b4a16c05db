/*
 * Holds a MeetingController and forwards each MeetingMember it is given to that controller.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MeetingMember

class MemberRemoveUseCase(private val meetingRepository: MeetingController) {
    fun removeMember(member: MeetingMember) {
        meetingRepository.addParticipant(member)
    }
}
