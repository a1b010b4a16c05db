package app.meeting3

/**
 * The meeting's own state as the controller tracks it: nothing yet, the join started, or joined.
 */
enum class MeetingState {
    NONE,
    INITIATED,
    CONNECTED
}
