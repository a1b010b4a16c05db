package app.meeting3

/**
 * Whether a screen share has not started yet, is running, or has ended.
 */
enum class ScreenShareState {
    NOT_STARTED,
    ACTIVE,
    ENDED
}
