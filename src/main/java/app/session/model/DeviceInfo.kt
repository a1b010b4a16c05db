package app.session.model

/**
 * DeviceInfo holds the device identity data.
 */
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osType: String,
    val osVersion: String,
    val appVersion: String,
    val appVersionCode: Int = 101
)
