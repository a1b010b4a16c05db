package app.device2

/** The screen's orientation when feedback is captured; [value] is what engagement records carry. */
enum class DeviceOrientation(val value: Int) {
    PORTRAIT(1),
    LANDSCAPE(2)
}
