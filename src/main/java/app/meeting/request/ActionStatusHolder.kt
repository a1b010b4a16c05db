/*
 * Pairs an optional poll submit response with a connection status, with the request type fixed to
 * server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import poll.PollSubmitResponse

class ActionStatusHolder(val action: PollSubmitResponse?, override var status: ConnectionStatus): BaseResponse(RequestType.server, status)
