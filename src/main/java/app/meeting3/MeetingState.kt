package app.meeting3

/**
 * The meeting's own state as the controller tracks it: nothing yet, the join started, waiting for the host to let
 * the user in (MeetingController.approveMeetingRequest), or joined.
 */
enum class MeetingState {
    NONE,
    INITIATED,
    WAITING,
    CONNECTED
}
