/*
 * Asks the repository to pin pinnedMember in the controller's current meeting and wraps the reply
 * with toResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

internal class PinAdder(private val controller: MeetingController, private val pinnedMember: String) {
    suspend fun run(): MeetingsClientResult<Unit> {
        // The !! throws if meetingName is still null.
        return controller.repository.pinMember(controller.state.meetingName.value!!, pinnedMember).toResult()
    }
}
