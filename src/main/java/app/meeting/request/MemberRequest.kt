/*
 * Responds with an optional ScheduleMeetingData member for a nullable chat id. Unlike the
 * server-only responses here, its request type is set by the caller.
 */
package app.meeting.request

import app.meeting2.ScheduleMeetingData
import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class MemberRequest(
        var chatId: String?,
        var member: ScheduleMeetingData? = null,
        override var requestType: RequestType,
        override var status : ConnectionStatus) : BaseResponse(requestType, status)
