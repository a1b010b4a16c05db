/*
 * Open server-type request with meeting, token, instance, org and user ids, an enabled flag and a
 * session type. Only passcode may be left out.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class JoinMeetingOptionsRequest(
	val enabled: Boolean,
	val meetingKey: String,
	val token: String,
	val instanceId: String,
	val zsoid: String,
	override val zuid: String,
	val passcode: String? = null,
	val sessionType: SessionType
) : AbstractRequest2(zuid, requestType = RequestType.server)
