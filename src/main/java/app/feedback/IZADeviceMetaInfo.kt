/*
 * Immutable value holder grouping device state; as a data class, it gets value equality and copy.
 */
package app.feedback

import app.device2.DeviceOrientation

data class IZADeviceMetaInfo(
    val orientation: DeviceOrientation,
    val networkStatus: Int,
    val batteryLevel: Int,
    val edgeStatus: String,
    val totalRam: String,
    val sessionStartTime: Long,
)
