/*
 * Ends the meeting via the controller, giving REMOVED_YOU when the event's endReason is 5 and
 * ENDED_FOR_YOU for any other value.
 */
package app.meeting4

import app.meeting3.EndReason

private class MediaEndCoroutine(
    private val controller: MeetingController,
    private val info: MeetingEvent,
) {
    suspend fun run() {
        val reason = when (info.endReason) {
            5 -> EndReason.REMOVED_YOU
            else -> EndReason.ENDED_FOR_YOU
        }
        controller.endMeeting(end = true, endReason = reason)
    }
}
