/*
 * Pairs an optional poll result with a connection status, with the request type fixed to server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import poll.PollResult

class TargetStatusHolder(val target: PollResult?, override var status: ConnectionStatus) : BaseResponse(RequestType.server, status)
