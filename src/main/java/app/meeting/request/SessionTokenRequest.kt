/*
 * Response carrying a SessionToken with the request type and connection status given to
 * BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.SessionToken
import meeting.request.BaseResponse
import meeting.request.RequestType

class SessionTokenRequest(
    val sessionToken: SessionToken,
    override var requestType: RequestType, override var status: ConnectionStatus
) : BaseResponse(requestType, status) {
}
