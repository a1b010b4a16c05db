/*
 * On invoke, returns the controller's observeParticipantList result, a MeetingResult wrapping a
 * Flow of MeetingMember lists.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MeetingMember
import meeting.result.MeetingResult

class RosterObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<List<MeetingMember>>> = meetingRepository.observeParticipantList()
}
