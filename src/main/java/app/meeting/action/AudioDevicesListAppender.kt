/*
 * Adds at most one bluetooth entry to an output list: a permission prompt or a no-devices option,
 * and only when bluetooth is on and no listed device is bluetooth.
 */
package app.meeting.action

import meeting.AudioOptionsFactory
import meeting.AudioOutputDevice
import meeting.BluetoothConfig

/**
 * Appends the bluetooth placeholder entry to [devices] based on current
 * [BluetoothConfig] state.
 */
class AudioDevicesListAppender {

    suspend fun append(
        devices: List<AudioOutputDevice>,
        config: BluetoothConfig?
    ): List<AudioOutputDevice> {
        val hasBluetooth = devices.any {
            it.isBluetooth()
        }

        if (config != null && !config.isBluetoothStateOn) {
            return devices
        }

        if (config != null && config.isBluetoothStateOn && !hasBluetooth) {
            return if (config.isPermissionRequiredAndNotGranted) {
                devices + AudioOptionsFactory.bluetoothPermissionOption()
            } else {
                devices + AudioOptionsFactory.bluetoothNoDevicesOption()
            }
        }

        // Reached when config is null or a bluetooth device is already in the list.
        return devices
    }
}
