/*
 * Carries a possibly null member list plus request type and connection status, overriding
 * BaseResponse's properties as mutable ones.
 */
package app.feed

import app.meetings.data.ConnectionStatus
import app.organization.OrganizationMember
import meeting.request.BaseResponse
import meeting.request.RequestType

class FeedResult(
    var items: List<OrganizationMember>?,
    requestType: RequestType,
    status: ConnectionStatus,
) : BaseResponse(requestType, status) {

    override var requestType: RequestType = requestType
    override var status: ConnectionStatus = status
}
