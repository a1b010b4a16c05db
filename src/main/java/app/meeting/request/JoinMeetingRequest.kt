/*
 * Server-type join request that also carries the RTCP user id. Every field is required except
 * passcode, which defaults to null.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

class JoinMeetingRequest(
	val meetingKey: String,
	val token: String,
	val instanceId: String,
	val zsoid: String,
	override val zuid: String,
	val rtcpUserId: String,
	val passcode: String? = null,
	val sessionType: SessionType
) : AbstractRequest2(zuid, requestType = RequestType.server)
