/*
 * Join request fixed to UserType.PARTICIPANT; rememberMe is false when omitted.
 */
package app.meeting.request

class ParticipantAuthRequest(confId: String, encodedEmail: String, encryptedPassword: String, zuid: String, rememberMe: Boolean = false): JoinRequest(confId, UserType.PARTICIPANT, encodedEmail, encryptedPassword, zuid, rememberMe = rememberMe)
