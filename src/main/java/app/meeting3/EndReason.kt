package app.meeting3

/**
 * Why the meeting ended for this user, as MeetingController.endMeeting records it in the state (updateEndScope): the
 * server's end reason code 5 is REMOVED_YOU, another end ENDED_FOR_YOU, the host's end for everyone ENDED_FOR_ALL,
 * and a join on another device ACTIVE_IN_ANOTHER_DEVICE.
 */
enum class EndReason {
    REMOVED_YOU,
    ENDED_FOR_YOU,
    ENDED_FOR_ALL,
    ACTIVE_IN_ANOTHER_DEVICE,
}
