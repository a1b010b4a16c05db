/*
 * Checks the flags BluetoothConfig derives from its constructor values: the adapter counts as on
 * only for state value 12, and the permission counts as missing only when it is required and not
 * granted.
 */
package meeting

import app.bluetooth.AudioState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BluetoothConfigTest {
    @Test
    fun onlyAnAdapterThatIsOnCountsAsOn() {
        assertTrue(BluetoothConfig(bluetoothState = AudioState.fromValue(12)).isBluetoothStateOn)
        assertFalse(BluetoothConfig(bluetoothState = AudioState.fromValue(11)).isBluetoothStateOn)
        // With no values given, the adapter reads as off.
        assertFalse(BluetoothConfig().isBluetoothStateOn)
    }

    @Test
    fun permissionIsMissingOnlyWhenRequiredAndNotGranted() {
        assertTrue(BluetoothConfig(isConnectDevicesPermissionRequired = true).isPermissionRequiredAndNotGranted)
        assertFalse(BluetoothConfig(isConnectDevicesPermissionGranted = false).isPermissionRequiredAndNotGranted)
    }
}
