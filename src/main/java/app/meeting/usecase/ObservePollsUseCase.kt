/*
 * observePolls returns PollRepository.observePolls unchanged, a MeetingResult wrapping a Flow that
 * emits PollDetail lists.
 */
package app.meeting.usecase

import app.meeting.repository.PollRepository
import poll.PollDetail
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ObservePollsUseCase(private val meetingRepository: PollRepository) {
    fun observePolls(): MeetingResult<Flow<List<PollDetail>>> = meetingRepository.observePolls()
}
