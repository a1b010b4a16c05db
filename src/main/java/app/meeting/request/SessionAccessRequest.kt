/*
 * Response wrapping a non-null SessionDetails with the request type and connection status
 * forwarded to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.SessionDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

class SessionAccessRequest(
    override var requestType: RequestType,
    override var status: ConnectionStatus,
    val session: SessionDetails
) : BaseResponse(requestType, status) {
}
