package app.meeting.components2

/** Which of its views the shared-video renderer shows: the player's loading, error, retry states or the player itself. */
enum class SessionStatus {
    LOADING,
    VIDEO_PLAYER,
    RETRYING,
    RETRY_VIEW,
}
