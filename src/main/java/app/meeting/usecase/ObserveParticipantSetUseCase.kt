/*
 * observeParticipantSet returns MeetingController.observeParticipantInfo unchanged, a
 * MeetingResult around a Flow of ActiveBadge sets, so no emission holds duplicate badges.
 */
package app.meeting.usecase

import app.meeting.components.ActiveBadge
import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ObserveParticipantSetUseCase(
    private val meetingRepository: MeetingController) {
    fun observeParticipantSet(): MeetingResult<Flow<Set<ActiveBadge>>> = meetingRepository.observeParticipantInfo()
}
