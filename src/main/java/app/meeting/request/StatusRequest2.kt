/*
 * Bare response with only a request type and connection status, both forwarded to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class StatusRequest2(override var requestType: RequestType, override var status: ConnectionStatus) :
    BaseResponse(requestType, status) {

}
