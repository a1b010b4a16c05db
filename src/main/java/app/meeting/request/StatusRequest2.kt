package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Response with status only and no payload; the type and status can both be changed after
 * construction.
 */
class StatusRequest2(private var requestType: RequestType, private var status: ConnectionStatus) :
    BaseResponse(requestType, status) {


    override fun getRequestType(): RequestType {
        return requestType
    }

    override fun setRequestType(requestType: RequestType) {
        this.requestType = requestType
    }

    override fun getStatus(): ConnectionStatus {
        return status
    }

    override fun setStatus(status: ConnectionStatus) {
        this.status = status
    }
}
