package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.IpDetails
import meeting.model.IxvaLorNumber
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * The dial-in reply of a meeting: the caller's conference details (null when the server sent
 * none) and the numbers to dial.
 */
class IxvaLorInfo(
    val conferenceInfo: IpDetails?,
    val ixvaLorNumbers: List<IxvaLorNumber>,
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(requestType, status)
