package mapper

import app.meeting.request.RtcpMeetingCredentialsResponse
import app.session.model.BreakOutRoomDetails
import app.session.model.RtcpSessionSettings

/** The session's RTCP settings as the credentials response gives them, its breakout room with them. */
internal fun RtcpMeetingCredentialsResponse.toRtcpSessionSettings(): RtcpSessionSettings = RtcpSessionSettings(
    isOrgVideo = isOrgVideo,
    isJBH = isJBH,
    presenterRtcpUserId = presenterRtcpUserId,
    isRecordingPauseStop = isRecordingPauseStop,
    isZVPLiveTranscriptionEnabled = isZVPLiveTranscriptionEnabled,
    breakOutRoomDetails = BreakOutRoomDetails(boRoomNo, boRoomName, boRoomEnabled, boRFeatureSetting, boRLicenseSetting),
    isQADisabled = isQADisabled,
    showAttendeeList = showAttendeeList,
    isAllowToTalkGiven = isAllowToTalkGiven,
    phoneAudioOnly = phoneAudioOnly,
    isRecordingPauseResumeAllowed = isRecordingPauseResumeAllowed,
    isRecordingStopAllowed = isRecordingStopAllowed,
    viewerId = viewerId,
    wssurl = wssurl,
    lstoken = lstoken
)
