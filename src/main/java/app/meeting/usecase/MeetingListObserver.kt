package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MeetingReaction
import zf0.n0_2

class MeetingListObserver constructor(
    private val meetingRepository: MeetingController,
) {

    /**
     * Returns the repository's observable of reactions without changing it.
     */
    fun getMeetingList(): n0_2<List<MeetingReaction>> {
        return meetingRepository.observeItems()
    }
}
