package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import poll.Poll

/** A poll fetched from the server (null when the answer held none) with the exchange's status. */
class ServerStatusResult(val poll: Poll?, override var status: ConnectionStatus) : BaseResponse(RequestType.server, status)
