/*
 * Response carrying a nullable, mutable list of Contact items together with a request type and
 * connection status chosen by the caller, both of which are forwarded to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class StatusListUpdate(
    var items: ArrayList<Contact>?,
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(requestType, status)
