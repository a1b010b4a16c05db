/*
 * Passes a poll id and selected flag to PollRepository.vote and returns its MeetingResult
 * unchanged.
 */
package app.meeting.usecase

import app.meeting.repository.PollRepository
import meeting.result.MeetingResult

class PollVoteUseCase2(private val meetingRepository: PollRepository) {
    fun vote(pollId: String, selected: Boolean): MeetingResult<Unit> {
        return meetingRepository.vote(pollId, selected)
    }
}
