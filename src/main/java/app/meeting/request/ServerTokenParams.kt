package app.meeting.request

import meeting.request.ClientRequest
import meeting.request.RequestType

/** Token from string usecase */
class ServerTokenParams(
    val token: String,
    val paramType: AuthParamType,
    val zuid: String = ""
) : ClientRequest(RequestType.server)
