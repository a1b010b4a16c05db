/*
 * Response pairing nullable session details with a request type and a connection status, all of
 * them mutable.
 */
package app.meeting.request

import app.meeting2.SessionDetails
import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class MeetingStatusRequest(
    var meeting: SessionDetails?,
    override var requestType: RequestType,
    override var status: ConnectionStatus,
) : BaseResponse(requestType, status)
