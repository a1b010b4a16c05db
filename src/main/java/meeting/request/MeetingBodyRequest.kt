/*
 * Pairs an edit-meeting body with the meeting key, user and organisation for an authorized
 * server-type request, with an optional token.
 */
package meeting.request

import app.meeting.network.EditMeetingNetworkRequest

class MeetingBodyRequest(
    zuid : String,
    zsoid: String,
    meetingKey: String,
    requestBody :  EditMeetingNetworkRequest,
    token : String? = null
) :
    AuthorizedRequest(zuid = zuid, requestType =  RequestType.server) {
    var orgId = zsoid
    var userId = zuid
    var meetingKey = meetingKey
    var requestBody = requestBody
    val token = token
}
