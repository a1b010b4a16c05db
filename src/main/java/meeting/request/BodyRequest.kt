package meeting.request

import app.meeting.network.NetworkRequestBody

/**
 * Sends a request body as the given user; optionalToken stays null unless supplied.
 */
class BodyRequest(
    zuid : String,
    zsoid : String,
    requestBody : NetworkRequestBody,
    optionalToken : String? = null
) : AuthorizedRequest(
    userId = zuid, requestType = RequestType.server
) {
    override var userId = zuid
    var orgId = zsoid
    var requestBody = requestBody
    val optionalToken = optionalToken
}
