package app.device2

/**
 * The user's analytics consent for this device: a status 1..6 (see app.theme.TrackingLevel),
 * -1 when none is chosen, and whether a change still has to be sent to the server.
 */
interface DeviceTrackingState {

    fun getTrackingStatus(): Int

    fun setTrackingStatus(status: Int)

    fun isStatusDirty(): Boolean

    fun setStatusDirty(isDirty: Boolean)

    /** True for the statuses without personal data (4, 5, 6). */
    fun isTrackingDisabled(): Boolean

    /** True for the statuses that include crash tracking (1, 3, 4, 6). */
    fun isSyncable(): Boolean

    /** True for the statuses that include usage tracking (1, 2, 4, 5). */
    fun isTrackingEnabled(): Boolean

    fun isStatusNotSet(): Boolean

    /** Sends a changed status to the server; does nothing while another send is running. */
    suspend fun syncDeviceTrackingState()

    fun setStateChangeListener(listener: DeviceTrackingListener)
}
