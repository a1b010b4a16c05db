package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

/* Response to request including connection status */
class RequestTypeResponse(override var requestType: RequestType,override var status: ConnectionStatus): BaseResponse(requestType,status) {

}
