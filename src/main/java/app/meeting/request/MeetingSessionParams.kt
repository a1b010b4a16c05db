/*
 * Holds the inputs that MeetingStartUseCase copies into a SessionRequest2. extraId defaults to
 * null, and the class is open to subclassing.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class MeetingSessionParams(
    val extraId: String? = null,
    val zsoid: String,
    val meetingKey: String,
    val recordingEnabled:Boolean,
    val token: String,
    val instanceId: String,
    override val zuid: String,
    val sessionType: SessionType) : AbstractRequest2(zuid, RequestType.server)
