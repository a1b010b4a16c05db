/*
 * A response holding a request type and connection status, both mutable and also passed to
 * BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class RequestStatusEvent(
    override var requestType: RequestType,
    override var status: ConnectionStatus,
) : BaseResponse(requestType, status)
