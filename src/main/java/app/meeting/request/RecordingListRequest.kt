/*
 * Response holding a nullable Contact list, with the request type fixed to server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class RecordingListRequest(
    val recordings: List<Contact>?,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status) {
}
