/*
 * Reports a connection status with mute and recording flags and an optional note, as a server-type
 * response.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class StatusRequest(
        var muted: Boolean = false,
        var recording: Boolean = false,
        var note: String? = null,
        override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status)
