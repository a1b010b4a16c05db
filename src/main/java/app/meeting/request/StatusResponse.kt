/*
 * A response with only a connection status; its request type is always server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class StatusResponse(override var status: ConnectionStatus) :
    BaseResponse(requestType = RequestType.server, status = status)
