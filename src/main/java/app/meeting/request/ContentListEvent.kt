/*
 * A response holding an optional list of polls and a connection status, with the request type
 * fixed to server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import poll.Poll

class ContentListEvent(
    val items: List<Poll>?, override var status: ConnectionStatus
) : BaseResponse(
    requestType = RequestType.server,
    status = status
) {
}
