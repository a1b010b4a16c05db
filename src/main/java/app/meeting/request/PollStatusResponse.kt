/*
 * Reports a poll id and its enabled flag with a connection status, always as RequestType.server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class PollStatusResponse(val pollId: String, val enabled: Boolean, override var status: ConnectionStatus): BaseResponse(
    RequestType.server,status) {

}
