/*
 * On invoke, returns the controller's observeAudioOutputDevices result, a MeetingResult wrapping a
 * Flow of AudioOutputDevice lists.
 */
package app.meeting.usecase

import app.meeting.repository.MeetingController
import kotlinx.coroutines.flow.Flow
import meeting.AudioOutputDevice
import meeting.result.MeetingResult

class QuestionObserver(
    private val meetingRepository: MeetingController,
) {
    operator fun invoke(): MeetingResult<Flow<List<AudioOutputDevice>>> = meetingRepository.observeAudioOutputDevices()
}
