package usecase

import app.meeting.repository.MeetingController

/**
 * The answer to the nearby-devices (Bluetooth connect) permission that the session screen asked for: the session's
 * Bluetooth state takes it, so its audio output list offers the Bluetooth devices (AudioDevicesListAppender).
 */
class BluetoothPermissionResult(private val meetingRepository: MeetingController) {
    fun onResult(granted: Boolean) = meetingRepository.setConnectDevicesPermissionGranted(granted)
}
