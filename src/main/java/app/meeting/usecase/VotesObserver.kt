/*
 * Returns MeetingController.observeHandRaisers unchanged: a MeetingResult wrapping a Flow of
 * MeetingMember lists, which callers unwrap before collecting.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.MeetingMember
import meeting.result.MeetingResult

class VotesObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getVotes(): MeetingResult<Flow<List<MeetingMember>>> {
        return meetingRepository.observeHandRaisers()
    }
}
