/*
 * vote suspends on PollRepository.vote with the fixed poll id and an option id that may be null,
 * returning that result.
 */
package app.meeting.usecase

import app.meeting.repository.PollRepository
import meeting.result.MeetingResult

class VotePollUseCase(
    private val pollId: String,
    private val pollOptionId: String?,
    private val meetingRepository: PollRepository
) {
    suspend fun vote(): MeetingResult<Unit> = meetingRepository.vote(pollId, pollOptionId)
}
