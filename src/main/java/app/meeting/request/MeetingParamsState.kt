/*
 * Pairs MeetingParams with a connection status, and requestType is always fixed to server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.MeetingParams
import meeting.request.BaseResponse
import meeting.request.RequestType

class MeetingParamsState(
    var meetingParams: MeetingParams, override var status: ConnectionStatus) :
    BaseResponse(requestType = RequestType.server, status = status)
