/*
 * Describes an UpdateMode action applied to a list of user ids in one meeting, with a token,
 * instance and organisation ids, and an optional nickname.
 */
package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class UserActionRequest(
        val meetingKey: String,
        val action: UpdateMode,
        val token: String,
        val instanceId: String,
        val zsoid: String,
        override val zuid: String,
        val nickname: String? = null,
        val userIds: List<String>
) : AbstractRequest2(zuid = zuid, requestType = RequestType.server)
