package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/**
 * optionalKey defaults to null and enabled to false; meetingKey alone is mutable.
 */
class MeetingJoinRequest3(var meetingKey: String, val optionalKey: String? = null, override val zuid: String, val enabled: Boolean = false):
    AbstractRequest2(zuid, RequestType.server) {
    fun requestZuid(): String {
        return zuid
    }
}
