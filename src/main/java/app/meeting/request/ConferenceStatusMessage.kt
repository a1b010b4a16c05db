/*
 * Carries a conference id alongside the request type and connection status it passes up to
 * BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.ConferenceId
import meeting.request.BaseResponse
import meeting.request.RequestType

class ConferenceStatusMessage(
    var confId: ConferenceId,
    override var requestType: RequestType,
    override var status: ConnectionStatus,
) : BaseResponse(requestType, status)
