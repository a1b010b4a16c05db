/*
 * Holds meeting, flag and session type; here zuid is the class's own property, not an override.
 */
package meeting.request

import meeting.model.SessionType

class StartMeetingRequest (val meetingKey: String,
                           val enabled: Boolean,
                           val token: String,
                           val instanceId: String,
                           val zsoid: String,
                           val zuid: String,
                           val alias: String? = null,
                           val sessionType: SessionType) : ServerRequest(requestType = RequestType.server)
