/*
 * Pairs a connection status with a caller-chosen request type and passes both to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class TypedRequest(
        override var requestType: RequestType,
        override var status: ConnectionStatus
) : BaseResponse(requestType, status)
