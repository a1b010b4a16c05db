/*
 * Exposes the controller's participant-item stream, a Flow of MemberNotifierData lists in a
 * MeetingResult, via observeParticipantItems.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MemberNotifierData
import meeting.result.MeetingResult

class ParticipantListState(private val meetingRepository: MeetingController) {

    fun getParticipants(): MeetingResult<Flow<List<MemberNotifierData>>> {
        return meetingRepository.observeParticipantItems()
    }
}
