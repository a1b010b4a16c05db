/*
 * Returns MeetingController.observeLoadingState as is: a MeetingResult wrapping a StateFlow of
 * Boolean, which callers must take out of the result before collecting.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.StateFlow
import meeting.result.MeetingResult

class LoadingStateObserver constructor(
    private val meetingRepository: MeetingController
) {

    fun getLoadingState(): MeetingResult<StateFlow<Boolean>> {
        return meetingRepository.observeLoadingState()
    }
}
