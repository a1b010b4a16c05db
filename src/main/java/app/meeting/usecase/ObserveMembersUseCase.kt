/*
 * observeMembers forwards MeetingController.observeParticipant, giving a MeetingResult that wraps
 * a Flow emitting single MeetingMember values rather than lists.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MeetingMember
import meeting.result.MeetingResult

class ObserveMembersUseCase(
    private val meetingRepository: MeetingController) {
    fun observeMembers(): MeetingResult<Flow<MeetingMember>> = meetingRepository.observeParticipant()
}
