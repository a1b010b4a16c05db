/*
 * Exposes the controller's filtered participant stream, a Flow of MemberNotifierData lists in a
 * MeetingResult, by delegating to observeFilteredParticipants.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MemberNotifierData
import meeting.result.MeetingResult

class ParticipantFlowState(private val meetingRepository: MeetingController) {

    fun getParticipantFlow(): MeetingResult<Flow<List<MemberNotifierData>>> {
        return meetingRepository.observeFilteredParticipants()
    }
}
