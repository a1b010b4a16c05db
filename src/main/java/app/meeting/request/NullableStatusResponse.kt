/*
 * Wraps a possibly null session status payload with a connection status; the request type is
 * always RequestType.server.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.request.BaseResponse
import meeting.request.RequestType
import network.parsers.GetSessionStatusNetworkResponse

class NullableStatusResponse(var payload: GetSessionStatusNetworkResponse?, override var status: ConnectionStatus): BaseResponse(RequestType.server,status){

}
