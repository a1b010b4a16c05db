/*
 * Identifies one meeting by key for a user and organisation, with an optional password and token,
 * as an authorized server-type request.
 */
package meeting.request

class MeetingRequest(
    zuid : String,
    zsoid: String,
    meetingKey: String,
    password : String? = null,
    token : String? = null
) :
    AuthorizedRequest(
        zuid = zuid,
        requestType = RequestType.server
    ) {
    var orgId = zsoid
    override var zuid = zuid
    var meetingKey = meetingKey
    var password: String? = password
    var token: String? = token
}
