package app.device2

/** The screen's orientation when feedback is captured. */
enum class DeviceOrientation {
    PORTRAIT,
    LANDSCAPE
}
