/*
 * A participant join request that passes the previous token as the captcha argument.
 */
package app.meeting.request

class ParticipantTokenRequest(oldToken: String) : JoinRequest(
    userType = UserType.PARTICIPANT,
    captcha = oldToken,
)
