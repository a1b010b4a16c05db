/*
 * Holds session, token and UserType for a user; zuid and requestType are overriding vars that are
 * also forwarded to PagedRequest.
 */
package meeting.request

import app.meeting.request.UserType

class UserSessionRequest2(override var zuid: String,
                          override var requestType: RequestType,
                          var zsoid: String,
                          var sessionId: String,
                          var token: String,
                          var userType: UserType) : PagedRequest(zuid, requestType)
