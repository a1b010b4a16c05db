/*
 * Carries the JSON payload and identifiers needed to join a session: attendee, participant role,
 * gateway name, base domain and an optional token.
 */
package meeting.request

import app.session.model.ParticipantRole

class SessionJoinInfo(jsonData : String, sessionID : String, attendeeId : String, role : ParticipantRole, gatewayName : String, token : String?, baseDomain : String)
    : ClientRequest(
    requestType = RequestType.server) {
    val jsonData = jsonData
    val sessionId = sessionID
    val attendeeId = attendeeId
    val role = role
    val gatewayName = gatewayName
    val token = token
    val baseDomain = baseDomain
}
