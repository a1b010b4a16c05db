package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/**
 * Join request that is always marked RequestType.server; zuid is also read
 * through getUserId.
 */
class JoinRoomRequest(
    val zsoid: String,
    val sessionId: String,
    val handoutId: String,
    val token: String,
    val displayName: String,
    override val zuid: String,
) : AbstractRequest2(zuid, RequestType.server) {

    fun getUserId(): String {
        return zuid
    }
}
