package screen

/**
 * The screen the session activity shows: the preview before joining, the meeting itself, the polls
 * screen, the participants screen, or the error screen.
 */
enum class ScreenMode {
    PREVIEW_SCREEN,
    IN_SESSION_SCREEN,
    POLLS_SCREEN,
    PARTICIPANTS_SCREEN,
    ERROR_SCREEN
}
