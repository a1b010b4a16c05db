package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.SessionToken
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Carries a SessionToken with a request type and connection status, both of which can be
 * reassigned after construction.
 */
class SessionTokenRequest(
    val sessionToken: SessionToken,
    private var requestType: RequestType, private var status: ConnectionStatus
) : BaseResponse(requestType, status) {
    override fun getRequestType(): RequestType {
        return requestType
    }

    /**
     * Overwrites only this class's own field; whatever was passed to BaseResponse at construction
     * is not touched here.
     */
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
