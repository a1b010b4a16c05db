package app.meeting4

/**
 * The media operation a MeetingsMediaData carries. Its collectors switch on the ordinal (0 offer,
 * 1 answer, 2 a remote screen share's stream id, 3 reconnection, 4 connected, 5 failed), so the
 * order stays; the data channel's messages follow.
 */
internal enum class ConnectionStatus {
    OFFER,
    ANSWER,
    REMOTE_VIDEO,
    RECONNECTION,
    CONNECTED,
    FAILED,
    CUSTOM_MESSAGE,
    AUDIO_MESSAGE,
    VIDEO_MESSAGE,
    GRID_DETAILS,
    GRID_TIMESTAMP,
    USER_REACTION,
}
