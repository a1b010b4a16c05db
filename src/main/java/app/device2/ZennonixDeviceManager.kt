package app.device2

import api.ApiResponse

/**
 * Keeps this device's row in the SDK's database and its registration with the analytics server;
 * every manager that sends data reads the device row through it.
 */
interface ZennonixDeviceManager {

    /** Starts the device's registration; called once from the shared module setup. */
    fun init()

    /** Row id of the current device held in memory, -1 until the device row has been read. */
    fun cachedDeviceRowId(): Int

    /** The current device's row, null when none is stored yet. */
    suspend fun getDeviceInfo(): DeviceInfo?

    suspend fun findByRowId(rowId: Int): DeviceInfo?

    /** Sends the device's pending changes to the server; a failure is returned unchanged. */
    suspend fun validateDeviceInfo(): ApiResponse

    /** Registers the device when it is not yet registered, before data is recorded for it. */
    suspend fun trackDevice()
}
