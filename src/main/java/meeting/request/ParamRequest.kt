/*
 * A server request of a type the caller chooses, with a mutable token, an auth param type and a
 * zuid the caller may omit.
 */
package meeting.request

import app.meeting.request.AuthParamType

class ParamRequest(
    override var requestType: RequestType,
    var token: String,
    val paramType: AuthParamType,
    val zuid: String = ""
) : ServerRequest(
    requestType
)
