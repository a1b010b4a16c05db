/*
 * Suspending call that passes the stored id string to the controller's changeName and returns its
 * MeetingResult<Unit?>.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.result.MeetingResult

class TargetTransferer(
    private var toId: String,
    private val meetingRepository: MeetingController,
) {
    suspend operator fun invoke(): MeetingResult<Unit?> = meetingRepository.changeName(toId)
}
