/*
 * Suspending call that passes the stored poll id and nullable option id to
 * PollRepository.fetchPollResult and returns its MeetingResult<Unit?>.
 */
package app.meeting.usecase

import app.meeting.repository.PollRepository
import meeting.result.MeetingResult

class PollResultLoader(
    private val pollId: String,
    private val optionId: String?,
    private val meetingRepository: PollRepository,
) {

    suspend operator fun invoke(): MeetingResult<Unit?> = meetingRepository.fetchPollResult(pollId, optionId)
}
