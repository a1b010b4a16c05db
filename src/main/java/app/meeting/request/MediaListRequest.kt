package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.RecordingInfo
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Holds a nullable, mutable list of recordings together with a request type and status that can
 * both be reassigned.
 */
class MediaListRequest(
    var mediaItems: ArrayList<RecordingInfo>?,
    private var requestType: RequestType,
    private var status: ConnectionStatus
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
