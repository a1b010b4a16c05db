package app.device2

/**
 * Told when the device's tracking status is changed.
 */
interface DeviceTrackingListener {
    fun onStateChange()
}
