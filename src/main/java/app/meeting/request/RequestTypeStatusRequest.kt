/*
 * Same shape as RequestTypeRequest: the caller supplies a mutable request type and connection
 * status, which are forwarded to BaseResponse.
 */
package app.meeting.request

import meeting.request.BaseResponse
import meeting.request.RequestType
import app.meetings.data.ConnectionStatus

class RequestTypeStatusRequest(
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(
    requestType,
    status = status
)
