package app.meeting4

/**
 * The state a call-log entry reports for its step.
 */
enum class ChannelState {
    INITIATED,
    INTERMEDIATE,
    CONNECTED,
    COMPLETED,
    INCOMPLETE,
    FAILED,
    TIMEOUT,
}
