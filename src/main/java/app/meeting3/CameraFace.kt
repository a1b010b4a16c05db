package app.meeting3

/**
 * The camera a local video is captured from.
 */
enum class CameraFace {
    FRONT,
    BACK
}
