/*
 * Response holding nullable details, with the caller choosing both the request type and the status
 * passed to BaseResponse.
 */
package app.meeting.request

import app.meetings.data.ConnectionStatus
import meeting.model.IxvaLorDetails
import meeting.request.BaseResponse
import meeting.request.RequestType

class DetailsResponse(var details: IxvaLorDetails?, override var requestType: RequestType,override var status: ConnectionStatus): BaseResponse(requestType,status) {

}
