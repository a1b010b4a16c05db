package app.media.webrtc

/**
 * One capture device as enumerateDevices lists it: its id, its kind and a label to show.
 */
data class MediaDevice(
    val deviceId: String,
    val kind: DeviceType,
    val label: String
)
