/*
 * observeParticipants forwards MeetingController.observeRecordings, returning a MeetingResult that
 * wraps a Flow of KnockingParticipant lists without any mapping.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.session.model.KnockingParticipant
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ObserveParticipantsUseCase(
    private val meetingRepository: MeetingController) {
    fun observeParticipants(): MeetingResult<Flow<List<KnockingParticipant>>> = meetingRepository.observeRecordings()
}
