/*
 * Server-typed response holding a client params string and a whiteboard id, plus a connection
 * status.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class WhiteBoardRequest(
    val clientParams: String,
    val whiteBoardId: String,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status) {
}
