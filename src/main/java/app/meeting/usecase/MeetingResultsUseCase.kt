/*
 * observeResults returns the controller's observeReactions result, with its type inferred from
 * that call.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController

class MeetingResultsUseCase(private val meetingRepository: MeetingController) {
    fun observeResults() = meetingRepository.observeReactions()
}
