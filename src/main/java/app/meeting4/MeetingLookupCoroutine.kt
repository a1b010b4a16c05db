/*
 * Calls ring with confId on the repository cast to MeetingController and returns its result.
 */
package app.meeting4

import rtcp.meetings.result.MeetingsClientResult

suspend fun meetingLookup(rtcpMeetingsRepository: MarkerInterface, confId: String): MeetingsClientResult<Unit> {
    return (rtcpMeetingsRepository as MeetingController).ring(confId)
}
