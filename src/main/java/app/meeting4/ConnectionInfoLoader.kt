/*
 * Fetches the video connection info flow for the current room, and wraps any exception from the
 * repository call in a MeetingsClientResult.
 */
package app.meeting4

import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.Flow
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

internal class ConnectionInfoLoader(private val rtcpMeetingsRepository: MeetingsRepository ) {
    fun load(): MeetingsClientResult<Flow<List<RtcpMeetingsMember>>> {
        // The !! runs outside runCatching, so a null room id throws instead of becoming a failure
        // result.
        val roomId = rtcpMeetingsRepository.state.roomId.value!!
        return runCatching {
            rtcpMeetingsRepository.getConnectionInfoOfVideo(roomId)
        }.toResult()


    }

}
