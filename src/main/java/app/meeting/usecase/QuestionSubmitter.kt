/*
 * Takes the device per call rather than in the constructor, then wraps the nullable
 * AudioOutputDevice in an AudioDeviceUpdated event and dispatches it to the controller.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.AudioOutputDevice
import meeting.SessionEvent

class QuestionSubmitter(
    private val meetingRepository: MeetingController,
) {

    operator fun invoke(question: AudioOutputDevice?) =
        meetingRepository.dispatchEvent(SessionEvent.AudioDeviceUpdated(question))
}
