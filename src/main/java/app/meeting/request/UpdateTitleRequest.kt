/*
 * Open server-type request that carries a new title with meeting, token, instance, org and user
 * ids and a session type. Only passcode is optional, defaulting to null.
 */
package app.meeting.request

import meeting.model.SessionType
import meeting.request.AbstractRequest2
import meeting.request.RequestType

open class UpdateTitleRequest(
    val meetingKey: String,
    val updatedTitle: String,
    val token: String,
    val instanceId: String,
    val zsoid: String,
    override val zuid: String,
    val passcode: String? = null,
    val sessionType: SessionType
) : AbstractRequest2(zuid, requestType = RequestType.server)
