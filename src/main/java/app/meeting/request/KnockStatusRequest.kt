/*
 * Carries a knock's id, its MeetingState and an optional message as a server-type response with a
 * connection status.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class KnockStatusRequest(
        val knockId: String,
        var knockStatus: MeetingState,
        var message: String? = null,
        override var status: ConnectionStatus) : BaseResponse(RequestType.server, status)
