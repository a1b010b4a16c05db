/*
 * Response whose request type and connection status are both chosen by the caller, mutable and
 * forwarded to BaseResponse.
 */
package app.meeting.request

import meeting.request.BaseResponse
import meeting.request.RequestType
import app.meetings.data.ConnectionStatus

class RequestTypeRequest(
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(
    requestType,
    status = status
)
