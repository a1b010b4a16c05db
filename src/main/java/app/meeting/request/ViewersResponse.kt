/*
 * A response that carries a list of HLS viewers and a count, along with the request type and
 * status passed to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class ViewersResponse(override var requestType: RequestType,
                      override var status: ConnectionStatus,
                      val viewers: List<HLSViewer>,
                      val count: Int
) :
    BaseResponse(requestType = requestType, status = status)
