package app.meeting.request

import meeting.request.LimitedRequest
import meeting.request.RequestType

/**
 * List request whose type and range can be reset; a null range is forwarded to PageFetchUseCase as
 * no limits.
 */
class MeetingListRequest(
    private var zuid: String,
    private var type: RequestType,
    private var range: Pair<Int, Int>?,
    var zsoid: String,
    var listtype: ListType
) :
    LimitedRequest(zuid, type, range) {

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

    fun setLimits(range: Pair<Int, Int>?) {
        this.range = range
    }
}
