package app.meeting.request

import meeting.request.LimitedRequest
import meeting.request.RequestType

/**
 * Session request whose zuid, type and range can be replaced after construction; a null range
 * means no limits are set.
 */
class MeetingSessionInfo(
    private var zuid: String, private var type: RequestType,
    private var range: Pair<Int, Int>?,
    var zsoid: String,
    var meetingDomainUrl: String,
    var isEnabled: Boolean
) : LimitedRequest(zuid, type, range) {

    override fun getRequestType(): RequestType {
        return type
    }

    override fun getZuid(): String {
        return zuid
    }

    override fun getLimits(): Pair<Int, Int>? {
        return range
    }

    fun setRequestType(type: RequestType) {
        this.type = type
    }

    fun setUserId(zuid: String) {
        this.zuid = zuid
    }

    /**
     * Replaces the range that getLimits returns; the range handed to LimitedRequest at
     * construction stays as it was.
     */
    fun setLimits(range: Pair<Int, Int>?) {
        this.range = range
    }

}
