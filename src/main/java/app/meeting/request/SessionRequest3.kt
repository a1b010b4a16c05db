/*
 * Carries a meeting key, an enabled flag, a token, instance and organisation ids, the user id, an
 * optional display name and title, and a session type for a server-type request.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class SessionRequest3(
        val meetingKey: String,
        val enabled: Boolean,
        val token: String,
        val instanceId: String,
        val zsoid: String,
        override val zuid: String,
        val displayName: String? = null,
        val title: String? = null,
        val sessionType: SessionType
) : AbstractRequest2(zuid = zuid, requestType = RequestType.server)
