/*
 * Maps the available audio devices to app.participants.AudioDevice entries, marking the selected
 * one, attaching its code and, for Bluetooth only, the connected device name. It reports the
 * selected device to the session callbacks and emits the list on remoteStreamsFlow.
 */
package app.participants

import app.talk.AudioDeviceManager.AudioDevice
import app.talk.AudioDeviceManager.ConnectedMediaDetails

class AudioDeviceUpdate(
    private val devices: Set<AudioDevice>,
    private val selectedDevice: AudioDevice,
    private val details: ConnectedMediaDetails,
    private val session: WebrtcSessionHandler
) {
    suspend operator fun invoke() {
        val audioDevice = devices.map {
            app.participants.AudioDevice(
                it,
                selectedDevice == it,
                AudioDeviceCodes.getAudioDeviceCode(it),
                customName = if (it == AudioDevice.BLUETOOTH) details.deviceName else null
            )
        }
        val deviceList = audioDevice.toMutableList()

        // A NONE entry is appended after the mapped devices, so it is always the last entry, even
        // when devices is empty.
        deviceList.add(
            app.participants.AudioDevice(
                AudioDevice.NONE,
                selectedDevice == AudioDevice.NONE,
                AudioDeviceCodes.getAudioDeviceCode(AudioDevice.NONE)
            )
        )
        val currentDevice = selectedDevice
        session.sessionCallBacks.onAudioDeviceChanged(currentDevice)

        session.remoteStreamsFlow.emit(
            deviceList
        )
    }
}
