/*
 * Response holding only a request type and a connection status; both override the base properties
 * and are forwarded to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class StatusUpdate(
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(requestType, status)
