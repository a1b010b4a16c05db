package app.device2

/**
 * The device's consent for tracking, as the user chose it and as the server last acknowledged it.
 * Statuses are DeviceTrackingStateImpl's STATE_ constants.
 */
interface DeviceTrackingState {

    fun getTrackingStatus(): Int

    fun setTrackingStatus(status: Int)

    /** True while a status change has not yet been acknowledged by the server. */
    fun isStatusDirty(): Boolean

    fun setStatusDirty(isDirty: Boolean)

    fun isTrackingDisabled(): Boolean

    fun isSyncable(): Boolean

    fun isTrackingEnabled(): Boolean

    fun isStatusNotSet(): Boolean

    /** Sends a changed status to the server; does nothing while another send runs. */
    suspend fun syncDeviceTrackingState()

    fun setStateChangeListener(listener: DeviceTrackingListener)
}
