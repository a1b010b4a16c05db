package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Carries only the request type and the connection status.
 */
class RequestTypeStatusRequest2(
    override var requestType: RequestType,
    override var status: ConnectionStatus,
) : BaseResponse(requestType, status)
