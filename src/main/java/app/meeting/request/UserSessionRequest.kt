package app.meeting.request

import meeting.request.RequestType

/**
 * Reorders its arguments so zuid comes first for meeting.request.UserSessionRequest, as a server request.
 */
class UserSessionRequest(
    userType: UserType,
    sessionId: String,
    registerKey: String,
    zuid: String
) :
    meeting.request.UserSessionRequest(zuid , RequestType.server , userType , sessionId , registerKey)
