/*
 * Limited request carrying zsoid, a meeting domain URL and a client info string beside zuid, type
 * and nullable limits.
 */
package app.meeting.request

import meeting.request.LimitedRequest
import meeting.request.RequestType

class MeetingSessionInfo(
    override var zuid: String, override var requestType: RequestType,
    override var limits: Pair<Int, Int>?,
    var zsoid: String,
    var meetingDomainUrl: String,
    var clientInfo: String
) : LimitedRequest(zuid, requestType, limits) {

    fun setUserId(zuid: String) {
        this.zuid = zuid
    }

}
