/*
 * Bundles client, meeting, token and session data, where only optionalValue is nullable, and
 * passes zuid to AuthorizedRequest as a server request.
 */
package meeting.request

import meeting.model.SessionType

class ClientSessionRequest(
    val optionalValue: String?,
    val clientId: String,
    val zsoid: String,
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val sessionType: SessionType,
    zuid: String
) : AuthorizedRequest(zuid, RequestType.server)
