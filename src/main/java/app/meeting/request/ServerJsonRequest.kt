/*
 * Server-type response that keeps its payload as a kotlinx JsonElement, next to a mutable
 * connection status.
 */
package app.meeting.request

import kotlinx.serialization.json.JsonElement
import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType

class ServerJsonRequest(
    val json: JsonElement,
    override var status: ConnectionStatus
) : BaseResponse(RequestType.server, status = status)
