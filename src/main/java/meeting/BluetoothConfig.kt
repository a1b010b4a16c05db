/*
 * Bundles a permission requirement, its grant state and an optional AudioState, and derives two
 * flags from them each time they are read, so copy() results never carry stale values.
 */
package meeting

import app.bluetooth.AudioState

data class BluetoothConfig(
    val isConnectDevicesPermissionRequired: Boolean = false,
    val isConnectDevicesPermissionGranted: Boolean = false,
    val bluetoothState: AudioState? = null
) {
    /**
     * A null bluetoothState reads as false here.
     */
    val isBluetoothStateOn: Boolean
        get() = bluetoothState == AudioState.ON

    val isPermissionRequiredAndNotGranted: Boolean
        get() = isConnectDevicesPermissionRequired && !isConnectDevicesPermissionGranted

    override fun toString(): String {
        return "BluetoothConfig(isConnectDevicesPermissionRequired=$isConnectDevicesPermissionRequired, isConnectDevicesPermissionGranted=$isConnectDevicesPermissionGranted, bluetoothState=$bluetoothState)"
    }
}
