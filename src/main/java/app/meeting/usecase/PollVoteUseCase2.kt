package app.meeting.usecase

import app.meeting.repository.PollRepository

class PollVoteUseCase2(private val meetingRepository: PollRepository) {
    fun vote(pollId: String, selected: Boolean) {
        // Forwards pollId and the flag unchanged; neither is validated here.
        meetingRepository.vote(pollId, selected)
    }
}
