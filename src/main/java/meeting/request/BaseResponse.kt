/*
 * Response base carrying request type, connection status and a completion flag, false by default.
 */
package meeting.request

import app.meetings.data.ConnectionStatus

open class BaseResponse(
    open var requestType: RequestType,
    open var status: ConnectionStatus,
    open var completed: Boolean = false
)
