/*
 * Carries a meeting-scheduling body to the server for a user and organisation, with an optional
 * token.
 */
package meeting.request

import app.meeting.network.ScheduleMeetingBody

class BodyRequest(
    zuid : String,
    zsoid : String,
    requestBody : ScheduleMeetingBody,
    optionalToken : String? = null
) : AuthorizedRequest(
    zuid = zuid, requestType = RequestType.server
) {
    /**
     * userId and orgId copy the constructor values, so reassigning them does not change the zuid
     * passed to the superclass.
     */
    var userId = zuid
    var orgId = zsoid
    var requestBody = requestBody
    val optionalToken = optionalToken
}
