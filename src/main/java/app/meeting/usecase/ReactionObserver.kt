/*
 * On invoke, returns the controller's observeCallType result, a MeetingResult wrapping a Flow of
 * CallType values.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import app.meeting3.CallType
import kotlinx.coroutines.flow.Flow
import meeting.result.MeetingResult

class ReactionObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<CallType>> = meetingRepository.observeCallType()
}
