package app.meeting.action

import app.bluetooth.AudioState
import kotlinx.coroutines.runBlocking
import meeting.AudioOptionsFactory
import meeting.BluetoothConfig
import org.junit.Assert.assertEquals
import org.junit.Test

/** The audio sheet's list: bluetooth on with no bluetooth device listed adds one placeholder row, the permission one while permission is missing. */
class AudioDevicesListAppenderTest {
    @Test
    fun addsThePermissionRowOnlyWhenBluetoothIsOn() = runBlocking {
        val devices = AudioOptionsFactory.speakerAndMuteOptions()
        val on = BluetoothConfig(isConnectDevicesPermissionRequired = true, bluetoothState = AudioState.ON)
        assertEquals(devices + AudioOptionsFactory.bluetoothPermissionOption(), AudioDevicesListAppender().append(devices, on))
        assertEquals(devices, AudioDevicesListAppender().append(devices, on.copy(bluetoothState = AudioState.OFF)))
    }
}
