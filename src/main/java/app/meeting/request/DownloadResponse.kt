/*
 * Holds the result of a download request: the EditRecordingDetails body, a download URL and a
 * response code, plus the request type and connection status passed to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class DownloadResponse(var responseBody: EditRecordingDetails, var downloadURL: String,
                       var responseCode: String,
                       override var requestType: RequestType,
                       override var status:ConnectionStatus): BaseResponse(requestType = requestType, status = status)
