package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

/** Url usecase */
class PresentationInfoParams(
    val presInfoUrl: String = "",
    val rId: String,
    val cliMsg: String,
    val enabled: Boolean
) : ClientRequest(RequestType.server)
