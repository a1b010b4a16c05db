/*
 * A bare response with no payload: it carries only a caller-chosen request type and a connection
 * status.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class TypedStatusRequest(
        override var requestType: RequestType,
        override var status: ConnectionStatus) : BaseResponse(requestType, status)
