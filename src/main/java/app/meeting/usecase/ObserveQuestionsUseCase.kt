/*
 * observeQuestions forwards MeetingController.observeBreakouts, returning a MeetingResult that
 * wraps a Flow of RequestStatus values, untouched.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.RequestStatus
import meeting.result.MeetingResult

class ObserveQuestionsUseCase(private val meetingRepository: MeetingController) {
    fun observeQuestions(): MeetingResult<Flow<RequestStatus>> = meetingRepository.observeBreakouts()
}
