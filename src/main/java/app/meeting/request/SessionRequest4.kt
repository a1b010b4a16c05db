/*
 * Server-typed request whose fields are all vals: meeting key, token, instance id, zsoid, zuid,
 * optionalId (null unless given), enabled flag and session type.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class SessionRequest4(val meetingKey: String,val token: String,val instanceId: String,val zsoid: String, override val zuid: String,val optionalId: String? = null,val enabled: Boolean,val sessionType: SessionType) :
    AbstractRequest2(zuid, RequestType.server){
    fun requestZuid(): String {
        return zuid
    }
}
