/*
 * Response holding a request type, a connection status and an lstoken string that defaults to
 * empty.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class LsTokenRequest(
    override var requestType: RequestType,
    override var status: ConnectionStatus,
    val lstoken: String = ""
) : BaseResponse(requestType, status)
