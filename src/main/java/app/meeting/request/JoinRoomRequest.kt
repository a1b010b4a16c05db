package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/**
 * Join request that is always marked RequestType.server; zuid is kept private and exposed only
 * through getUserId.
 */
class JoinRoomRequest(
    val zsoid: String,
    val sessionId: String,
    val handoutId: String,
    val token: String,
    val displayName: String,
    private val zuid: String,
) : AbstractRequest2(zuid, RequestType.server) {

    override fun getUserId(): String {
        return zuid
    }
}
