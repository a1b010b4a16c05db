/*
 * Parameters for a recording action in a meeting session, sent as a server request. zuid is also
 * passed to AbstractRequest2, and extra is the only nullable field, defaulting to null.
 */
package app.meeting.request

import app.meeting.api.RecordingAction
import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class MeetingSessionRequest(
    val meetingKey: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val extra: String? = null,
    val action: RecordingAction,
    val sessionType: SessionType,
) : AbstractRequest2(zuid, RequestType.server)
