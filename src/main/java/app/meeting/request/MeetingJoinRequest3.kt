package app.meeting.request

import meeting.request.AbstractRequest2
import meeting.request.RequestType

/**
 * baseURL defaults to null and isMeeting to false; meetingKey alone is mutable.
 */
class MeetingJoinRequest3(var meetingKey: String, val baseURL: String? = null, override val zuid: String, val isMeeting: Boolean = false):
    AbstractRequest2(zuid, RequestType.server) {
    fun requestZuid(): String {
        return zuid
    }
}
