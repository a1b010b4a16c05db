/*
 * Carries an enabled flag and session type for a meeting, typed RequestType.server.
 */
package meeting.request

import meeting.model.SessionType

class SessionOptionsRequest(val meetingKey: String,
                            val token: String,
                            val instanceId: String,
                            val zsoid: String,
                            override val zuid: String,
                            val alias: String? = null,
                            val enabled: Boolean,
                            val sessionType: SessionType) : AuthorizedRequest(zuid, RequestType.server)
