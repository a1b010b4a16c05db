/*
 * Status response whose request type is set by the caller rather than fixed to server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class RequestStatusHolder(override var requestType: RequestType, override var status: ConnectionStatus) : BaseResponse(requestType, status)
