package app.meeting3

/**
 * The media connections of a meeting client: audio, video and screen share up and down, and the
 * data channel.
 */
enum class StreamType {
    AUDIO_UP_STREAM,
    VIDEO_UP_STREAM,
    SCREEN_SHARE_UP_STREAM,
    AUDIO_DOWN_STREAM,
    VIDEO_DOWN_STREAM,
    SCREEN_SHARE_DOWN_STREAM,
    DATA_CHANNEL
}
