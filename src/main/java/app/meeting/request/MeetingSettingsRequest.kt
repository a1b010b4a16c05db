/*
 * Server-type response holding join settings params and a connection status. Both are var, so they
 * can be reassigned after construction.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.JoinSettingsParamResponse
import meeting.request.BaseResponse
import meeting.request.RequestType

class MeetingSettingsRequest(
    var settingParams: JoinSettingsParamResponse,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status = status)
