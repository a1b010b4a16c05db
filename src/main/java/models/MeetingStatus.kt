package models

/**
 * Where the meeting stands for the local member.
 */
enum class MeetingStatus {
    NOT_STARTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    ENDED
}
