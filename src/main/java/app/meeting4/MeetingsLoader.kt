/*
 * Loads two meeting lists keyed by the state's meeting name and passes them to zf0.g0_2.f. The
 * time zone, the current and upcoming meeting ids and a MeetingsCombineTransform go with them.
 * Exceptions thrown inside runCatching come back as a failed MeetingsClientResult through
 * toResult.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

class MeetingsLoader(rtcpMeetingsRepository: MeetingsController) {
    val repository: MeetingsRepository = rtcpMeetingsRepository

    fun loadMeetings(): MeetingsClientResult<*> {
        // repository is always set from the constructor's MeetingsController, so this cast holds.
        val controller = repository as MeetingsController
        // Inside this block a null meetingName value makes !! throw, which becomes a failure
        // result; a null meetingType is passed as 7.
        return runCatching {
            // a missing flow is replaced by a flow of an empty list
            val meetings = controller.dataSource.getMeetings(
                controller.state.meetingName.value!!,
                controller.state.meetingType ?: 7
            ).getOrNull() as zf0.i_2<*>? ?: zf0.`l_2$l`(emptyList<Any>())
            val allMeetings = controller.dataSource.getAllMeetings(
                controller.state.meetingName.value!!
            ).getOrNull() as zf0.i_2<*>? ?: zf0.`l_2$l`(emptyList<Any>())
            val state = controller.state
            zf0.g0_2.f(
                state.timeZone,
                state.currentMeetingId,
                meetings,
                allMeetings,
                state.upcomingMeetingId,
                MeetingsCombineTransform(controller, null)
            )
        }.toResult()
    }
}
