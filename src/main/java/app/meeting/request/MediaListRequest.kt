/*
 * Response pairing a nullable RecordingInfo list with the request type and connection status given
 * to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.RecordingInfo
import meeting.request.BaseResponse
import meeting.request.RequestType

class MediaListRequest(
    var mediaItems: ArrayList<RecordingInfo>?,
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(requestType, status) {

}
