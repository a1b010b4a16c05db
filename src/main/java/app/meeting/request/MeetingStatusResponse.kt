/*
 * Pairs a request type and connection status, both handed to BaseResponse, with the static meeting
 * details the response carries.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.StaticMeetingDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

class MeetingStatusResponse(
    override var requestType : RequestType ,
    override var status : ConnectionStatus ,
    val staticMeetingResponse : StaticMeetingDetails,
) : BaseResponse(requestType , status)
