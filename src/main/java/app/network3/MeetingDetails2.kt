package app.network3

import meeting.request.RequestType
import vf0.a1_2

/**
 * Both sources default to null, so a caller may omit either.
 */
class MeetingDetails2<T>(
    val requestType: RequestType,
    val successSource: a1_2<Result2<T>>? = null,
    val errorSource: a1_2<Result2<T>>? = null,
)
