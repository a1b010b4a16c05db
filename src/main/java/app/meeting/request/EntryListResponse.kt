/*
 * Response carrying a nullable list of sessions; the caller supplies the request type and status,
 * which go to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.Session
import meeting.request.BaseResponse
import meeting.request.RequestType

class EntryListResponse(var entries: ArrayList<Session>?, override var requestType: RequestType,override var status: ConnectionStatus) : BaseResponse(requestType,status){

}
