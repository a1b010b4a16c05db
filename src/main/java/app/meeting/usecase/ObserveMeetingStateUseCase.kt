package app.meeting.usecase

import app.meeting.repository.MeetingController
import meeting.BluetoothConfig
import meeting.result.MeetingResult
import kotlinx.coroutines.flow.Flow

class ObserveMeetingStateUseCase(private val meetingRepository: MeetingController) {
    fun observeMeetingState(): MeetingResult<Flow<BluetoothConfig>> {
        // Backed by the Bluetooth configuration stream, whose values are passed through unchanged.
        return meetingRepository.bluetoothConfigFlow()
    }
}
