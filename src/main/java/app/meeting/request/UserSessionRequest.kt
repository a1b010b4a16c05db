package app.meeting.request

/**
 * Reorders its arguments so zuid comes first for UserSessionRequest2.
 */
class UserSessionRequest(
    userType: UserType,
    sessionId: String,
    registerKey: String,
    zuid: String
) :
    UserSessionRequest2(zuid , userType , sessionId , registerKey)
