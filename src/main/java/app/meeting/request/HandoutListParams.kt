package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/** Handout file list usecase */
class HandoutListParams(
    val zsoid: String,
    val sessionId: String,
    val handoutIds: List<String>,
    val token: String,
    override val zuid: String) : AbstractRequest2(zuid, RequestType.server)
