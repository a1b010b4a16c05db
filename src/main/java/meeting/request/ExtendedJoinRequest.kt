/*
 * Join parameters with an enabled flag, an optional alias and nickname, and a session type, always
 * sent as RequestType.server.
 */
package meeting.request

import meeting.model.SessionType

class ExtendedJoinRequest(val meetingKey: String,
                          val enabled: Boolean,
                          val token: String,
                          val instanceId: String,
                          val zsoid: String,
                          override val zuid: String,
                          val alias: String? = null,
                          val nickname: String? = null,
                          val sessionType: SessionType) : AuthorizedRequest(zuid, RequestType.server)
