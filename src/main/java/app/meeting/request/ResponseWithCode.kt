/*
 * Response with an optional message and a required response code string, plus a request type and
 * status chosen by the caller.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class ResponseWithCode(var message: String?, var responseCode: String, override var requestType: RequestType,override var status: ConnectionStatus): BaseResponse(requestType,status) {
}
