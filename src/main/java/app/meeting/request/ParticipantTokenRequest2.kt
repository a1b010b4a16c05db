/*
 * A participant join request that sends the old token as the captcha.
 */
package app.meeting.request

class ParticipantTokenRequest2(oldToken: String) : JoinRequest(userType = UserType.PARTICIPANT, captcha = oldToken)
