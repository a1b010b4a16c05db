/*
 * Returns the SharedFlow of MeetingReaction lists from MeetingController.observeReactions, with no
 * mapping or filtering.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.MeetingReaction
import kotlinx.coroutines.flow.SharedFlow

class MeetingListObserver constructor(
    private val meetingRepository: MeetingController,
) {

    fun getMeetingList(): SharedFlow<List<MeetingReaction>> {
        return meetingRepository.observeReactions()
    }
}
