/*
 * Pairs a RecordingAction with a meeting's key, token, instance, session type and optional alias,
 * always passing RequestType.server to AuthorizedRequest.
 */
package meeting.request

import app.meeting.api.RecordingAction
import meeting.model.SessionType

class ActionSessionRequest constructor(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val alias: String? = null,
    val action: RecordingAction,
    val sessionType: SessionType
) : AuthorizedRequest(zuid, RequestType.server)
