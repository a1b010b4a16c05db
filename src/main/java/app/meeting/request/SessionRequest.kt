/*
 * Holds the inputs for opening a meeting session, always typed as server. SessionRequestHandler
 * copies every field into a ClientSessionRequest and sends passcode as optionalValue.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class SessionRequest(val meetingKey: String,
                     val clientId: String,
                     val zsoid: String,
                     override val zuid: String,
                     val passcode: String? = null,
                     val token: String,
                     val instanceId: String,
                     val sessionType: SessionType) : AbstractRequest2(zuid, RequestType.server)
