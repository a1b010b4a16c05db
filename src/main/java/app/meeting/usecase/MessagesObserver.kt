/*
 * Returns MeetingController.observeTitle unchanged: a MeetingResult wrapping a Flow of String,
 * which callers unwrap before collecting.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class MessagesObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getMessages(): MeetingResult<Flow<String>> {
        return meetingRepository.observeTitle()
    }
}
