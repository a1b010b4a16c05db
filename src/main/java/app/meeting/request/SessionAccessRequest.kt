package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.SessionDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Response carrying SessionDetails, with a request type and connection status that can both be
 * reassigned.
 */
class SessionAccessRequest(
    private var requestType: RequestType,
    private var status: ConnectionStatus,
    val session: SessionDetails
) : BaseResponse(requestType, status) {

    override fun getRequestType(): RequestType {
        return requestType
    }

    override fun getStatus(): ConnectionStatus {
        return status
    }

    override fun setRequestType(requestType: RequestType) {
        this.requestType = requestType
    }

    override fun setStatus(status: ConnectionStatus) {
        this.status = status
    }
}
