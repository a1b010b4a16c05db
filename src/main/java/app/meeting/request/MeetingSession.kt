/*
 * Request whose overridden zuid, requestType and extra read from the mutable fields below, so
 * later writes to those fields change the reported values.
 */
package app.meeting.request

import meeting.request.RequestType
import meeting.request.ZuidRequest

class MeetingSession(zuid: String,type:RequestType,extra:String?,zsoid:String,meetingsDomainUrl:String): ZuidRequest(zuid,type,extra){
    override val zuid: String
        get() = zuid7

    /**
     * The setter writes through to type, so the two always match.
     */
    override var requestType: RequestType
        get() = type
        set(value) { type = value }

    override val extra: String?
        get() = extra2

    var zuid7: String = zuid
    var type: RequestType = type
    var extra2: String? = extra
    var zsoid: String = zsoid
    var meetingsDomainUrl: String = meetingsDomainUrl
}
