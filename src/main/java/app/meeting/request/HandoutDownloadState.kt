/*
 * Carries handout download results and progress with a connection status, and the caller chooses
 * requestType.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

/**
 * Every property is a var, so a holder can update it in place.
 */
class HandoutDownloadState(
    var handoutList: List<HandoutItem>,
    var progress: Int,
    var downloadServer: String,
    var udsServiceKey: String,
    override var requestType: RequestType,
    override var status: ConnectionStatus
) : BaseResponse(requestType, status)
