/*
 * Holds a meeting-credentials reply as a data class whose request type is fixed to
 * RequestType.server, while the status comes from the caller.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import network.parsers.WmsMobileDomain

/**
 * Only isJBH, presenterRtcpUserId, isZVPLiveTranscriptionEnabled and phoneAudioOnly have defaults
 * (false or an empty string), so every other field must be supplied; status is the one var.
 */
data class RtcpMeetingCredentialsResponse(
    val isOrgVideo: Boolean,
    val clientOtp: String,
    val rtcpUserid: String,
    val confKey: String,
    val isJBH: Boolean = false,
    val presenterRtcpUserId: String = "",
    val isRecordingPauseStop: Boolean,
    val isZVPLiveTranscriptionEnabled: Boolean = false,
    val boRoomNo: String,
    val boRoomName: String,
    val boRoomEnabled: Boolean,
    val boRFeatureSetting: Boolean,
    val boRLicenseSetting: Boolean,
    val isQADisabled: Boolean,
    val showAttendeeList: Boolean,
    val isAllowToTalkGiven: Boolean,
    val phoneAudioOnly: Boolean = false,
    val isRecordingPauseResumeAllowed: Boolean,
    val isRecordingStopAllowed: Boolean,
    val wmsMobileDomain: WmsMobileDomain,
    val viewerId: String,
    val wssurl: String,
    val lstoken: String,
    override var status: ConnectionStatus,
) : BaseResponse(
    requestType = RequestType.server,
    status = status
)
