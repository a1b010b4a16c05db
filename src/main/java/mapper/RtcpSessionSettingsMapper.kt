package mapper

import app.meeting.request.RtcpMeetingCredentialsResponse
import app.session.model.BreakOutRoomDetails
import app.session.model.RtcpSessionSettings
import meeting.mapper.toMeetingInfo

/** The session's RTCP settings as the credentials response gives them, its breakout room with them (enabled or not). */
internal fun RtcpMeetingCredentialsResponse.toRtcpSessionSettings(): RtcpSessionSettings = toMeetingInfo()!!.copy(
    breakOutRoomDetails = BreakOutRoomDetails(boRoomNo, boRoomName, boRoomEnabled, boRFeatureSetting, boRLicenseSetting)
)
