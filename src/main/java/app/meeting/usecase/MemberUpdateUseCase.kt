/*
 * updateMember hands the given MeetingMember to MeetingController.selectParticipant and returns
 * nothing.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MeetingMember

class MemberUpdateUseCase(
    private val meetingRepository: MeetingController) {
    fun updateMember(member: MeetingMember) {
        meetingRepository.selectParticipant(member)
    }
}
