/*
 * Wraps chat parameters with a connection status as a response whose request type is always
 * server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.ChatParams
import meeting.request.BaseResponse
import meeting.request.RequestType

class ChatParamsRequest(
    var chatParams: ChatParams,
    override var status: ConnectionStatus) : BaseResponse(RequestType.server, status)
