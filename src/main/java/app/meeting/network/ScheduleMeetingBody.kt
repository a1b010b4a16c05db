package app.meeting.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the schedule request: the meeting details under a "session" key, as the edit request
 * (EditMeetingNetworkRequest) sends them. MeetingHistoryHandler fills scheduledMeetings field by
 * field before it is sent.
 */
@Serializable
data class ScheduleMeetingBody(
    @SerialName("session")
    val scheduledMeetings: ScheduleMeetingDetailsRequest
)
