package app.meeting4

/**
 * The channel or request a call-log entry is about.
 */
enum class MediaDirection {
    VALIDATE_API,
    JOIN_API,
    START_API,
    PARTICIPANT_DETAILS_API,
    WMS_CALLBACK,
    DATA_CHANNEL,
    AUDIO_UPSTREAM,
    AUDIO_DOWNSTREAM,
    VIDEO_UPSTREAM,
    VIDEO_DOWNSTREAM,
    SCREEN_SHARE_DOWNSTREAM,
}
