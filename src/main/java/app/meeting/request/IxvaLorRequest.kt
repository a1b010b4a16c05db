package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/**
 * Asks for the dial-in numbers of one meeting of the user's organisation.
 */
class IxvaLorRequest(
    val meetingKey: String,
    val zsoid: String,
    override var requestType: RequestType,
    override val zuid: String
) : AbstractRequest2(zuid, requestType)
