package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.BluetoothConfig
import meeting.result.MeetingResult
import zf0.i_2

class ObserveMeetingStateUseCase(private val meetingRepository: MeetingController) {
    fun observeMeetingState(): MeetingResult<i_2<BluetoothConfig>> {
        // Backed by the attendees stream, which emits BluetoothConfig values that are passed
        // through unchanged.
        return meetingRepository.observeAttendees()
    }
}
