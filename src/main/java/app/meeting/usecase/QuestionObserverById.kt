/*
 * On invoke, passes the stored AudioOutputDevice, which may be null, to the controller's setRoom
 * and returns its MeetingResult<Unit>.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.AudioOutputDevice
import meeting.result.MeetingResult

class QuestionObserverById(
    private val question: AudioOutputDevice?,
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Unit> = meetingRepository.setRoom(question)
}
