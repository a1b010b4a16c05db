/*
 * Holds a ConnectionState2 fixed at construction, and each observeScreenShare call passes it to
 * MeetingController.updateScreenState, returning that MeetingResult.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.ConnectionState2
import meeting.result.MeetingResult

class ObserveScreenShareUseCase(
    private val screenShareState: ConnectionState2,
    private val meetingRepository: MeetingController) {
    fun observeScreenShare(): MeetingResult<Unit> = meetingRepository.updateScreenState(screenShareState)
}
