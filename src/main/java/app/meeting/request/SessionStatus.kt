/*
 * Server-typed response that pairs nullable ValidateSessionDetails with a connection status, which
 * overrides the base property and is also passed to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.ValidateSessionDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

class SessionStatus(
    var session: ValidateSessionDetails?,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status)
